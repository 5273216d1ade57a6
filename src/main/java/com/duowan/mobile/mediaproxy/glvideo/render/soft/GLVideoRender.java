/*
 * Draws decoded video frames from a RenderFrameBuffer onto a GLSurfaceView, with all GL work done
 * in the renderer callbacks. onSurfaceCreated throws away and rebuilds the shader, camera and
 * monitor. onSurfaceChanged sets the viewport, sizes the monitor and flags a repaint. onDrawFrame
 * uploads the newest frame according to its format and then redraws. Scale mode and orientation
 * are kept in fields, so values set before the surface exists are applied once it does, while
 * stream linking and snapshots go straight to the frame buffer.
 */
package com.duowan.mobile.mediaproxy.glvideo.render.soft;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.duowan.mobile.Constant.ScaleMode;
import com.duowan.mobile.mediaproxy.PlayNotify;
import com.duowan.mobile.mediaproxy.RenderFrameBuffer;
import com.duowan.mobile.mediaproxy.RenderFrameBuffer.RGB565ImageWithNoPadding;
import com.duowan.mobile.mediaproxy.YSpVideoView.OrientationType;
import com.duowan.mobile.mediaproxy.glutils.tools.Camera;
import com.duowan.mobile.mediaproxy.glutils.utils.CatchError;
import com.duowan.mobile.utils.YLog;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLVideoRender implements GLSurfaceView.Renderer {
	private RenderFrameBuffer mFrameBuffer;
	ScaleMode mScaleMode = ScaleMode.AspectFit;
	OrientationType mOrientationType = OrientationType.Normal;
	int  mRotateAngle = 0 ;
	private VideoShader mVideoShader;
	private Camera mCamera;
	private Monitor mMonitor;
	PlayNotify playNotify;
	/**
	 * Set by onSurfaceChanged so that the next draw re-uploads the current frame even if render()
	 * reports nothing new.
	 */
	private boolean mNeedRepaint = false;
	public GLVideoRender(PlayNotify playNotify, boolean isHardwareDecode) {
		this.playNotify = playNotify;
		mFrameBuffer = new RenderFrameBuffer(isHardwareDecode);
	}

	private void GLOESReport() {
	}

	/**
	 * The monitor is torn down first because its teardown needs the shader's position and texture
	 * handles; both fields are then nulled so a later init starts fresh.
	 */
	private void destroy() {
		if (mMonitor != null) {
			mMonitor.destroy(mVideoShader.mPositionHandle, mVideoShader.mTextureHandle);
			mMonitor = null;
		}
		if (mVideoShader != null) {
			mVideoShader.destroy();
			mVideoShader = null;
		}

	}

	private void init() {
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		mVideoShader = new VideoShader();
		mVideoShader.use();
		mCamera = new Camera(1.f, -1.f, 1.f, 2.f, -1.f);
		mMonitor = new Monitor(mVideoShader.mPositionHandle, mVideoShader.mTextureHandle, 1.f, -1.f, +1.f - 1.f);
		mCamera.setUp();
		GLOESReport();
	}

	/**
	 * Copies the frame buffer's current picture into a new RGB565 bitmap, or returns null when the
	 * buffer has no picture to give.
	 */
	public Bitmap getBitmap() {
		RGB565ImageWithNoPadding mem = new RGB565ImageWithNoPadding();
		boolean hasBmp = mFrameBuffer.GetCurrentPictureDataRGB565(mem);
		Bitmap bitmap = null;
		if (hasBmp) {
			bitmap = Bitmap.createBitmap(mem.mWidth, mem.mHeight, Bitmap.Config.RGB_565);
			bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(mem.mData));
		}
		return bitmap;
	}

	public RenderFrameBuffer getRenderFrameBuffer() {
		return mFrameBuffer;
	}

	public ScaleMode getScaleMode() {
		return mScaleMode;
	}

	/**
	 * Swaps in a new notify target and a new frame buffer, the same way the constructor sets them.
	 */
	public void init(PlayNotify self, boolean isHardwareDecode) {
		playNotify = self;
		mFrameBuffer = new RenderFrameBuffer(isHardwareDecode);

	}

	public void linkToStream(long video_id, long uid) {
		mFrameBuffer.linkToStream(video_id, uid);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
		boolean hasFrame = mFrameBuffer.render();
		ByteBuffer frame = mFrameBuffer.getFrame();
		// A frame is uploaded only when there is frame data and either render() reported a new
		// frame or a repaint is pending.
		if (null != frame && (hasFrame || mNeedRepaint)) {
			if (null != playNotify) {
				playNotify.DrawNotify();
			}
			mNeedRepaint = false;
			mCamera.pressShutter(mVideoShader.mMatrixHandle);
			int format = mFrameBuffer.getFrameFormat();
			mMonitor.setRenderFormat(mVideoShader.mFormat, format);
			mMonitor.updateRenderSizeIfNeed(mFrameBuffer.getWidth(), mFrameBuffer.getHeight(),
					mFrameBuffer.getPixWidth(), mScaleMode);
			// Format 0 is uploaded as unsigned bytes at the Y plane size and format 3 as 5-6-5
			// shorts at the frame size. Format 4 is logged and skipped, and any other value goes
			// through the YUV path.
			if(0 == format){
				mMonitor.updateAsRGB(mFrameBuffer.getWidthY(), mFrameBuffer.getHeightY() , GLES20.GL_UNSIGNED_BYTE, frame);
			}else if(3 == format){
				mMonitor.updateAsRGB(mFrameBuffer.getWidth(), mFrameBuffer.getHeight(), GLES20.GL_UNSIGNED_SHORT_5_6_5, frame);
			}else if(4 != format){
				mMonitor.updateAsYUV(mFrameBuffer);
			}else{
				YLog.error("GLVideoRender", "UNKNOWN FRAME FORMAT");
			}
		}
		// This runs on every draw, new frame or not, so the last uploaded texture is drawn again
		// after the clear above.
		mMonitor.refresh(mVideoShader.mPositionHandle, mVideoShader.mTextureHandle, mVideoShader.mSampleY, mVideoShader.mSampleU,
				mVideoShader.mSampleV);
		CatchError.catchError("onDrawFrame");
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		YLog.info("GLVideoRender", "surface changed width height " + width + " " + height);

		GLES20.glViewport(0, 0, width, height);
		mCamera.sharpFocusing(-1.f, 1.f);
		mMonitor.setSize(width, height, mScaleMode);
		mMonitor.setOrientation(mOrientationType, mRotateAngle, true);
		mNeedRepaint = true;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		YLog.info("GLVideoRender", "surface created");
		destroy();
		init();

	}

	public void release() {
		mFrameBuffer.release();
	}

	/**
	 * The values are stored so that onSurfaceChanged can reapply them; the monitor receives them
	 * now only if init has already built it.
	 */
	public void setOrientation(OrientationType type, int degree, boolean isAnimate) {
		mOrientationType = type;
		mRotateAngle = degree;
		if (mMonitor != null) {
			mMonitor.setOrientation(type, degree, isAnimate);
		}
	}

	/**
	 * Always returns true; the new mode reaches the monitor at the next draw or the next surface
	 * change.
	 */
	public boolean setScaleMode(ScaleMode scaleMode) {
		mScaleMode = scaleMode;
		return true;
	}

	public void unLinkFromStream(long video_id, long uid) {
		mFrameBuffer.unLinkFromStream(video_id, uid);
	}

}
