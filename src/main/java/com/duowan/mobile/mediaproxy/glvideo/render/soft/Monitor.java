/*
 * Owns the GL state for one video quad: three textures, a vertex buffer and a texture-coordinate
 * buffer, rebuilt from sizes and rotation kept in fields. Callers set the surface and frame sizes,
 * upload a frame as RGB or as I420 planes, then call refresh with the shader's handles to draw.
 * Size and orientation changes only rewrite the buffers, and refresh hands those buffers to GL on
 * every draw.
 */
package com.duowan.mobile.mediaproxy.glvideo.render.soft;

import android.opengl.GLES20;

import com.duowan.mobile.Constant.ScaleMode;
import com.duowan.mobile.mediaproxy.RenderFrameBuffer;
import com.duowan.mobile.mediaproxy.YSpVideoView.OrientationType;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The quad the frame is drawn on, spanning min..max at depth z, and the Y, U and V textures (RGB
 * frames use the first). The quad is shrunk to fit the frame's aspect into the surface.
 */
class Monitor {
	// Texture corners going round the quad: bottom-left, bottom-right, top-right, top-left (row 0 is
	// the picture's top).
	private static final float[] CORNERS = {0.f, 1.f, 1.f, 1.f, 1.f, 0.f, 0.f, 0.f};
	// The strip's vertices (bottom-left, bottom-right, top-left, top-right) as places in CORNERS.
	private static final int[] STRIP = {0, 1, 3, 2};

	/**
	 * Bounds and depth in the space the camera projects; the quad is centred between min and max
	 * on both axes.
	 */
	private final float mMax;
	private final float mMin;
	private final float mZ;
	private final FloatBuffer mVertices = floats(12);
	private final FloatBuffer mTexCoords = floats(8);
	private final int[] mTextures = new int[3];
	private int mSurfaceWidth;
	private int mSurfaceHeight;
	private int mFrameWidth;
	private int mFrameHeight;
	private int mPixWidth;
	private int mDegree;

	Monitor(int positionHandle, int textureHandle, float max, float min, float z) {
		mMax = max;
		mMin = min;
		mZ = z;
		// Plane rows (U and V of odd widths too) are not padded.
		GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
		GLES20.glGenTextures(3, mTextures, 0);
		for (int texture : mTextures) {
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
			// Linear filtering with no mipmaps, plus edge clamping, is what GLES 2.0 needs to
			// sample non-power-of-two sizes such as 640x360.
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		}
		GLES20.glEnableVertexAttribArray(positionHandle);
		GLES20.glEnableVertexAttribArray(textureHandle);
		// Fills both buffers up front, so a draw before any size is known shows a full, unrotated
		// quad.
		updateVertices();
		updateTexCoords();
	}

	private static FloatBuffer floats(int count) {
		// Four bytes per float, direct and in native order, since GL reads these buffers from
		// native memory.
		return ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	void setSize(int width, int height, ScaleMode scaleMode) {
		mSurfaceWidth = width;
		mSurfaceHeight = height;
		updateVertices();
	}

	/**
	 * AspectFit is the only scale mode.
	 */
	void updateRenderSizeIfNeed(int width, int height, int pixWidth, ScaleMode scaleMode) {
		if (width == mFrameWidth && height == mFrameHeight && pixWidth == mPixWidth) {
			return;
		}
		mFrameWidth = width;
		mFrameHeight = height;
		mPixWidth = pixWidth;
		updateVertices();
	}

	/**
	 * Turns the picture clockwise by the degree (a multiple of 90); Normal is the only type.
	 */
	void setOrientation(OrientationType type, int degree, boolean isAnimate) {
		// type and isAnimate are not read; the texture coordinates turn the picture, and the
		// vertices are redone because a quarter turn swaps the aspect.
		mDegree = degree;
		updateTexCoords();
		updateVertices();
	}

	private void updateVertices() {
		float scaleX = 1.f;
		float scaleY = 1.f;
		// Until both the surface size and the frame size are known, the quad spans min..max
		// unscaled.
		if (mSurfaceWidth > 0 && mSurfaceHeight > 0 && mPixWidth > 0 && mFrameHeight > 0) {
			// Example: pix width 640, frame height 480, surface 1080x1920. Frame 1.333 beats
			// surface 0.5625, so scaleY = 0.5625 / 1.333 = 0.422, bands above and below. At 90
			// degrees the frame aspect is 0.75, still larger, so scaleY = 0.75.
			float frame = mDegree % 180 == 0 ? (float) mPixWidth / mFrameHeight : (float) mFrameHeight / mPixWidth;
			float surface = (float) mSurfaceWidth / mSurfaceHeight;
			if (frame > surface) {
				scaleY = surface / frame;
			} else {
				scaleX = frame / surface;
			}
		}
		float center = (mMax + mMin) / 2;
		float half = (mMax - mMin) / 2;
		float left = center - half * scaleX;
		float right = center + half * scaleX;
		float bottom = center - half * scaleY;
		float top = center + half * scaleY;
		// put leaves the position at the end; resetting it to 0 makes glVertexAttribPointer read
		// from the first vertex.
		mVertices.put(new float[] {left, bottom, mZ, right, bottom, mZ, left, top, mZ, right, top, mZ}).position(0);
	}

	private void updateTexCoords() {
		// floorMod keeps negative degrees in 0..3: -90 gives -1, which becomes 3 turns, the same
		// as 270.
		int turns = Math.floorMod(mDegree / 90, 4);
		for (int i = 0; i < 4; i++) {
			// Each turn shifts every vertex one corner along CORNERS; at 90 degrees the
			// bottom-left vertex samples the picture's bottom-right, which is a clockwise quarter
			// turn.
			int corner = (STRIP[i] + turns) % 4;
			mTexCoords.put(i * 2, CORNERS[corner * 2]).put(i * 2 + 1, CORNERS[corner * 2 + 1]);
		}
	}

	void setRenderFormat(int formatHandle, int format) {
		GLES20.glUniform1i(formatHandle, format);
	}

	void updateAsRGB(int width, int height, int glType, ByteBuffer frame) {
		upload(0, GLES20.GL_RGB, width, height, glType, frame);
	}

	void updateAsYUV(RenderFrameBuffer frameBuffer) {
		int width = frameBuffer.getWidthY();
		int height = frameBuffer.getHeightY();
		upload(0, GLES20.GL_LUMINANCE, width, height, GLES20.GL_UNSIGNED_BYTE, frameBuffer.getPlane(0));
		for (int plane = 1; plane < 3; plane++) {
			// Chroma planes are half the luma size rounded up, e.g. 641x361 luma gives 321x181 for
			// U and V.
			upload(plane, GLES20.GL_LUMINANCE, (width + 1) / 2, (height + 1) / 2, GLES20.GL_UNSIGNED_BYTE,
					frameBuffer.getPlane(plane));
		}
	}

	// Texture i stays bound to unit i, where refresh samples it.
	private void upload(int texture, int format, int width, int height, int glType, Buffer pixels) {
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + texture);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[texture]);
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format, glType, pixels);
	}

	/**
	 * Needs the shader's program in use; points the samplers at units 0 to 2 that upload filled,
	 * then draws the four vertices as a strip of two triangles.
	 */
	void refresh(int positionHandle, int textureHandle, int sampleY, int sampleU, int sampleV) {
		GLES20.glUniform1i(sampleY, 0);
		GLES20.glUniform1i(sampleU, 1);
		GLES20.glUniform1i(sampleV, 2);
		GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, mVertices);
		GLES20.glVertexAttribPointer(textureHandle, 2, GLES20.GL_FLOAT, false, 0, mTexCoords);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
	}

	void destroy(int positionHandle, int textureHandle) {
		GLES20.glDisableVertexAttribArray(positionHandle);
		GLES20.glDisableVertexAttribArray(textureHandle);
		GLES20.glDeleteTextures(3, mTextures, 0);
	}
}
