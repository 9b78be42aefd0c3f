package com.yandex.mobile.ads.impl;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/** Stand-in for the ads library's utilities: a handler on the current looper and a null-safe equals. */
public final class zi1 {
    private zi1() {
    }

    /** A handler on the calling thread's looper, or on the main looper if the thread has none. */
    public static Handler a(@Nullable Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    public static boolean a(@Nullable Object a, @Nullable Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
