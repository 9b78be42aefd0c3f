package com.yandex.mobile.ads.impl;

/** Stand-in for the ads library's device-id result: the id (a) and the limit-ad-tracking flag (b). */
public final class z8 {
    public final String a;
    public final boolean b;

    public z8(String id, boolean limitAdTracking) {
        this.a = id;
        this.b = limitAdTracking;
    }
}
