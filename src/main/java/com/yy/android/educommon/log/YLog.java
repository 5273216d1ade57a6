/*
 * Each level method resolves the tag, formats the message and hands both to the matching Log call.
 * logException is simply error with a throwable.
 */
package com.yy.android.educommon.log;

import android.util.Log;

// Logs over android.util.Log; the tag is the String given, else the simple class name of the object.
public class YLog {
    /**
     * A null obj throws NullPointerException at getClass.
     */
    private static String tag(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        Class<?> c = obj.getClass();
        // anonymous classes have no simple name
        return c.getSimpleName().isEmpty() ? c.getName() : c.getSimpleName();
    }

    private static String format(String msg, Object... args) {
        // With no args, a message containing % is logged as written instead of failing. With args,
        // msg follows Formatter syntax, so ("%d items", 3) gives "3 items".
        return args.length == 0 ? msg : String.format(msg, args);
    }

    public static void info(Object obj, String msg, Object... args) {
        Log.i(tag(obj), format(msg, args));
    }

    public static void warn(Object obj, String msg, Object... args) {
        Log.w(tag(obj), format(msg, args));
    }

    public static void debug(Object obj, String msg, Object... args) {
        Log.d(tag(obj), format(msg, args));
    }

    public static void error(Object obj, Throwable t) {
        // String.valueOf makes a throwable without a message log the text null.
        Log.e(tag(obj), String.valueOf(t.getMessage()), t);
    }

    public static void error(Object obj, String msg) {
        Log.e(tag(obj), msg);
    }

    public static void error(Object obj, String msg, Throwable t) {
        Log.e(tag(obj), msg, t);
    }

    public static void logException(Object obj, Throwable t) {
        error(obj, t);
    }
}
