package com.yandex.mobile.ads.impl;

/** Stand-in for the media library's load event info, passed through to listeners unread. */
public class jc0 {
}
