/*
 * Builds the view matrix once in setUp, keeps the projection rebuildable, and caches their product
 * so pressShutter only has to upload it. setUp must run before pressShutter, or the uniform
 * receives the all-zero matrix the arrays start with.
 */
package com.duowan.mobile.mediaproxy.glutils.tools;

import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * An orthographic camera on the z axis; its view-projection matrix goes to the shader's matrix
 * uniform.
 */
public class Camera {
	private final float[] mView = new float[16];
	private final float[] mProjection = new float[16];
	private final float[] mMatrix = new float[16];
	private final float mEyeZ;
	private final float mCenterZ;
	private final float mUpY;
	private final float mNear;
	private final float mFar;

	public Camera(float eyeZ, float centerZ, float upY, float near, float far) {
		mEyeZ = eyeZ;
		mCenterZ = centerZ;
		mUpY = upY;
		mNear = near;
		mFar = far;
	}

	public void setUp() {
		Matrix.setLookAtM(mView, 0, 0.f, 0.f, mEyeZ, 0.f, 0.f, mCenterZ, 0.f, mUpY, 0.f);
		sharpFocusing(-1.f, 1.f);
	}

	/**
	 * Rebuilds the projection with the given bottom and top; left and right stay -1 and 1.
	 */
	public void sharpFocusing(float bottom, float top) {
		Matrix.orthoM(mProjection, 0, -1.f, 1.f, bottom, top, mNear, mFar);
		// Projection times view, so the view transform applies to vertices first; recomputed here
		// because the projection just changed.
		Matrix.multiplyMM(mMatrix, 0, mProjection, 0, mView, 0);
	}

	public void pressShutter(int matrixHandle) {
		// Column-major as Matrix builds it, hence no transpose.
		GLES20.glUniformMatrix4fv(matrixHandle, 1, false, mMatrix, 0);
	}
}
