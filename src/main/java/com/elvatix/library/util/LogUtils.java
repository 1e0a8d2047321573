/*
 * Thin wrappers over android.util.Log at info and error level, keeping the caller's tag.
 */
package com.elvatix.library.util;

import android.util.Log;

/**
 * Writes the library's log lines.
 */
public class LogUtils {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
