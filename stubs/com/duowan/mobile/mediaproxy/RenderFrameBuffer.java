/*
 * Stand-in for the native media engine's frame buffer, which is not part of this project. The
 * engine hands each decoded frame of a stream (video id, uid) to deliverFrame; a buffer linked to
 * that stream keeps the newest one until the renderer takes it.
 */
package com.duowan.mobile.mediaproxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.HashSet;
import java.util.Set;

public class RenderFrameBuffer {
	private static final Set<RenderFrameBuffer> linked = new HashSet<RenderFrameBuffer>();

	public static class RGB565ImageWithNoPadding {
		public int mWidth;
		public int mHeight;
		public byte[] mData;
	}

	private static class Frame {
		final int format;
		final int width;
		final int height;
		final byte[] data;

		Frame(int format, int width, int height, byte[] data) {
			this.format = format;
			this.width = width;
			this.height = height;
			this.data = data;
		}
	}

	private long mVideoId;
	private long mUid;
	private Frame mNewFrame;
	private Frame mFrame;

	// Here frames always come as bytes, whichever decoder is asked for.
	public RenderFrameBuffer(boolean isHardwareDecode) {
	}

	/**
	 * The engine's side. Format 1 is I420 (the Y plane, then U, then V, each a quarter of Y); 3 is
	 * RGB 565, two bytes a pixel in native order.
	 */
	public static void deliverFrame(long videoId, long uid, int format, int width, int height, byte[] data) {
		synchronized (linked) {
			for (RenderFrameBuffer buffer : linked) {
				if (buffer.mVideoId == videoId && buffer.mUid == uid) {
					buffer.setNewFrame(new Frame(format, width, height, data));
				}
			}
		}
	}

	private synchronized void setNewFrame(Frame frame) {
		mNewFrame = frame;
	}

	public void linkToStream(long videoId, long uid) {
		synchronized (linked) {
			mVideoId = videoId;
			mUid = uid;
			linked.add(this);
		}
	}

	public void unLinkFromStream(long videoId, long uid) {
		synchronized (linked) {
			linked.remove(this);
		}
	}

	public void release() {
		unLinkFromStream(mVideoId, mUid);
		synchronized (this) {
			mNewFrame = null;
			mFrame = null;
		}
	}

	/**
	 * Makes the newest delivered frame the current one; true if one came since the last call.
	 */
	public synchronized boolean render() {
		if (mNewFrame == null) {
			return false;
		}
		mFrame = mNewFrame;
		mNewFrame = null;
		return true;
	}

	public synchronized ByteBuffer getFrame() {
		return mFrame == null ? null : ByteBuffer.wrap(mFrame.data);
	}

	public synchronized int getFrameFormat() {
		return mFrame.format;
	}

	public synchronized int getWidth() {
		return mFrame.width;
	}

	public synchronized int getHeight() {
		return mFrame.height;
	}

	public int getPixWidth() {
		return getWidth();
	}

	public int getWidthY() {
		return getWidth();
	}

	public int getHeightY() {
		return getHeight();
	}

	/**
	 * Plane 0, 1 or 2 (Y, U or V) of the current I420 frame.
	 */
	public synchronized ByteBuffer getPlane(int plane) {
		int ySize = mFrame.width * mFrame.height;
		int uvSize = ((mFrame.width + 1) / 2) * ((mFrame.height + 1) / 2);
		int offset = plane == 0 ? 0 : ySize + (plane - 1) * uvSize;
		return ByteBuffer.wrap(mFrame.data, offset, plane == 0 ? ySize : uvSize).slice();
	}

	/**
	 * The current frame as RGB 565 in native byte order (as Bitmap.copyPixelsFromBuffer takes it);
	 * false when there is none yet.
	 */
	public synchronized boolean GetCurrentPictureDataRGB565(RGB565ImageWithNoPadding image) {
		Frame frame = mFrame;
		if (frame == null) {
			return false;
		}
		int width = frame.width;
		int height = frame.height;
		image.mWidth = width;
		image.mHeight = height;
		image.mData = new byte[width * height * 2];
		if (frame.format == 3) {
			System.arraycopy(frame.data, 0, image.mData, 0, image.mData.length);
			return true;
		}
		ShortBuffer out = ByteBuffer.wrap(image.mData).order(ByteOrder.nativeOrder()).asShortBuffer();
		int uvWidth = (width + 1) / 2;
		int uStart = width * height;
		int vStart = uStart + uvWidth * ((height + 1) / 2);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int uv = (y / 2) * uvWidth + x / 2;
				// BT.601, studio range
				float l = 1.164f * ((frame.data[y * width + x] & 0xff) - 16);
				float u = (frame.data[uStart + uv] & 0xff) - 128;
				float v = (frame.data[vStart + uv] & 0xff) - 128;
				int r = clamp(l + 1.596f * v);
				int g = clamp(l - 0.391f * u - 0.813f * v);
				int b = clamp(l + 2.018f * u);
				out.put((short) ((r >> 3) << 11 | (g >> 2) << 5 | b >> 3));
			}
		}
		return true;
	}

	private static int clamp(float c) {
		return c < 0 ? 0 : c > 255 ? 255 : (int) c;
	}
}
