/*
 * Thin pass-through to android.util.Log at info and error levels.
 */
package com.duowan.mobile.utils;

import android.util.Log;

public class YLog {
	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
