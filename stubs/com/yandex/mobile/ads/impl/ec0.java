package com.yandex.mobile.ads.impl;

import java.util.List;

/** Stand-in for the ads library's list multimap type: a key holds a list of values. */
public interface ec0<K, V> {
    boolean put(K key, V value);

    List<V> get(K key);
}
