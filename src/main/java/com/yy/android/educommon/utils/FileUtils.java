/*
 * Reports whether a file or directory exists at the given path.
 */
package com.yy.android.educommon.utils;

import java.io.File;

public class FileUtils {
    public static boolean exists(String path) {
        return new File(path).exists();
    }
}
