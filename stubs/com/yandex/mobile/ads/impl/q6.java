package com.yandex.mobile.ads.impl;

/** Stand-in for the ads library's helper that turns a 1-based state constant into its 0-based ordinal. */
public final class q6 {
    private q6() {
    }

    public static int a(int state) {
        return state - 1;
    }
}
