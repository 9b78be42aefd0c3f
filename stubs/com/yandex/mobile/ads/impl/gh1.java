package com.yandex.mobile.ads.impl;

/** Stand-in for the media library's transfer listener, handed unchanged to child sources. */
public interface gh1 {
}
