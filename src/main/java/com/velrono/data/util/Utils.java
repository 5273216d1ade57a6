/*
 * Appends the Android release and the device model, in parentheses, to the given user-agent
 * string.
 */
package com.velrono.data.util;

import android.os.Build;

public class Utils {
    public static String buildUserAgent(String ua) {
        return ua + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
