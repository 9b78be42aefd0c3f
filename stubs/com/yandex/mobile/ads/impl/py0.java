package com.yandex.mobile.ads.impl;

/** Stand-in for the ads library's argument checks. */
public final class py0 {
    private py0() {
    }

    /** Returns the reference, or throws NullPointerException if it is null. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** Returns index if 0 <= index <= size, else throws IndexOutOfBoundsException. */
    public static int b(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return index;
    }
}
