package com.yandex.mobile.ads.impl;

import androidx.annotation.Nullable;

/** Stand-in for the media library's media load data; f and g are the media start and end times in ms. */
public final class uf0 {
    public final int a;
    public final int b;
    @Nullable
    public final Object c;
    public final int d;
    @Nullable
    public final Object e;
    public final long f;
    public final long g;

    public uf0(int a, int b, @Nullable Object c, int d, @Nullable Object e, long f, long g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
