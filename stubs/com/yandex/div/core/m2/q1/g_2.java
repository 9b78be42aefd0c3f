// Stand-in for the absent UI library's factory; it hands out the project's CacheKeyProvider.
package com.yandex.div.core.m2.q1;

import javax.inject.Provider;

public class g_2 {
    public static Provider<f_2> a(Provider<com.yandex.div.core.m2.c0> p0) { return com.yandex.div.core.cache.bundle.CacheKeyProvider.create(p0::get)::get; }
}
