package com.qq.e.dl.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper.
 */
public final class MainThreadHandler {
    /**
     * Built at class load on the main looper, so work posted through it from any thread runs on
     * the main thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler get() {
        return HANDLER;
    }
}
