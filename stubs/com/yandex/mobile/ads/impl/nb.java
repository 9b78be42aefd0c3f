package com.yandex.mobile.ads.impl;

/** Stand-in for the ads library's state assertion. */
public final class nb {
    private nb() {
    }

    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
