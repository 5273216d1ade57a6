/*
 * A static helper for reporting GL errors after a call site.
 */
package com.duowan.mobile.mediaproxy.glutils.utils;

import android.opengl.GLES20;

import com.duowan.mobile.utils.YLog;

public class CatchError {
	/**
	 * Logs every pending GL error with the place it was checked at.
	 */
	public static void catchError(String where) {
		int error;
		// glGetError clears one flag per call, so looping empties all of them.
		while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
			YLog.error("CatchError", where + ": glError " + error);
		}
	}
}
