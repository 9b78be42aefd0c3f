package com.yandex.mobile.ads.impl;

/** Stand-in for the ads library's resolver the device-id retrievers hold; they call nothing on it. */
public final class z51 {
}
