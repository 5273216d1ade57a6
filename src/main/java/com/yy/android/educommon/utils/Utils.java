/*
 * Clears every WebView cookie, and the null callback means no one is told when the asynchronous
 * removal finishes.
 */
package com.yy.android.educommon.utils;

import android.content.Context;
import android.webkit.CookieManager;

public class Utils {
    // signs the user out of the web pages: their login lives in the cookies
    public static void resetLoginState(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
    }
}
