package com.yandex.mobile.ads.impl;

/** Stand-in for the ads library's counter the device-id readers hold; they call nothing on it. */
public final class a9 {
}
