/*
 * One Handler bound to the main looper, created when the class is first loaded, serves every
 * caller; runnables run in the order they were posted.
 */
package com.elvatix.library.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class ThreadUtils {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Always posts, even from the main thread, so the runnable runs after the current work.
     */
    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
