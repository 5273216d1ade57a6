/*
 * Checks GLVideoRender's behaviour across a sequence of frames. It draws only frames delivered for
 * the stream it is linked to, and draws each frame once. It uploads an I420 frame as three planes
 * and an RGB 565 frame as one, exposes the latest frame as a Bitmap, and ignores everything after
 * unlinking. The Uploads shadow replaces glTexImage2D so that each upload is recorded as a string.
 * The PlayNotify callback counts draws in the drawn field.
 */
package com.duowan.mobile.mediaproxy.glvideo.render.soft;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;

import com.duowan.mobile.mediaproxy.PlayNotify;
import com.duowan.mobile.mediaproxy.RenderFrameBuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = GLVideoRenderTest.Uploads.class)
public class GLVideoRenderTest {
    /** Records each texture upload as width x height / GL type. */
    @Implements(GLES20.class)
    public static class Uploads extends ShadowGLES20 {
        /**
         * Static, so it outlives a single render and is cleared at the start of the test before
         * anything is uploaded.
         */
        static final List<String> seen = new ArrayList<>();

        @Implementation
        protected static void glTexImage2D(int target, int level, int internal, int w, int h, int border,
                int format, int type, Buffer pixels) {
            seen.add(w + "x" + h + "/" + type);
        }
    }

    private int drawn;

    @Test
    public void drawsEachNewFrameOfTheLinkedStreamOnce() {
        Uploads.seen.clear();
        GLVideoRender render = new GLVideoRender(new PlayNotify() {
            public void DrawNotify() { drawn++; }
        }, false);
        render.linkToStream(7, 9);
        // The GL callbacks are invoked by hand with null GL and config arguments, in the order a
        // surface would deliver them.
        render.onSurfaceCreated(null, null);
        render.onSurfaceChanged(null, 640, 480);
        // No frame has been delivered yet, so this draw produces no notification.
        render.onDrawFrame(null);
        // The stream is linked as 7, 9, so a frame for 8, 9 is ignored and drawn is still 0 after
        // the next draw.
        RenderFrameBuffer.deliverFrame(8, 9, 1, 4, 2, new byte[12]); // another stream
        render.onDrawFrame(null);
        assertEquals(0, drawn);

        // I420 4x2: left half red, right half black (Y plane, then U, then V)
        byte[] i420 = {81, 81, 16, 16, 81, 81, 16, 16, 90, (byte) 128, (byte) 240, (byte) 128};
        // Traced layout of the 12 bytes: 8 Y bytes for the 4x2 picture (81 on the left two columns
        // of both rows, 16 on the right), then a 2x1 U plane and a 2x1 V plane. Each chroma byte
        // covers a 2x2 block, so the left block gets U 90 and V 240 and the right block gets 128
        // and 128.
        RenderFrameBuffer.deliverFrame(7, 9, 1, 4, 2, i420);
        render.onDrawFrame(null);
        // The second draw has no new frame, so DrawNotify is not called again and drawn stays 1.
        render.onDrawFrame(null);
        assertEquals(1, drawn);
        // One I420 frame gives three uploads: the Y plane at 4x2, then U and V at half width and
        // half height, 2x1 each.
        assertEquals(List.of("4x2/5121", "2x1/5121", "2x1/5121"), Uploads.seen);
        Bitmap bitmap = render.getBitmap();
        assertEquals(4, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(1, 1));
        assertEquals(Color.BLACK, bitmap.getPixel(2, 0));

        // RGB 565 keeps red in the top five bits, green in the middle six and blue in the low
        // five, so 0x001F is full blue and 0x07E0 is full green. Native byte order matches the way
        // GL reads unsigned shorts from the buffer.
        byte[] rgb565 = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder())
                .putShort((short) 0x001F).putShort((short) 0x07E0).array();
        RenderFrameBuffer.deliverFrame(7, 9, 3, 2, 1, rgb565);
        render.onDrawFrame(null);
        assertEquals(2, drawn);
        // The single RGB 565 upload is the fourth entry, 2x1 with GL_UNSIGNED_SHORT_5_6_5, after
        // the three I420 ones.
        assertEquals("2x1/" + GLES20.GL_UNSIGNED_SHORT_5_6_5, Uploads.seen.get(3));
        bitmap = render.getBitmap();
        assertEquals(Color.BLUE, bitmap.getPixel(0, 0));
        assertEquals(Color.GREEN, bitmap.getPixel(1, 0));

        render.unLinkFromStream(7, 9);
        // Once unlinked, a frame for the same stream is neither drawn nor uploaded, so the counts
        // stay at 2 and 4.
        RenderFrameBuffer.deliverFrame(7, 9, 1, 4, 2, i420);
        render.onDrawFrame(null);
        assertEquals(2, drawn);
        assertEquals(4, Uploads.seen.size());
    }
}
