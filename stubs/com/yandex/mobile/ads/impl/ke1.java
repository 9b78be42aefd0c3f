package com.yandex.mobile.ads.impl;

/** Stand-in for the ads library's supplier type: each get() gives a value. */
public interface ke1<T> {
    T get();
}
