package com.yandex.mobile.ads.impl;

/** Stand-in for the media library's timeline a source reports to its callers, passed through unread. */
public class uf1 {
}
