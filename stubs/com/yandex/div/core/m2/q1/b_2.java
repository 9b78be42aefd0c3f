// Stand-in for the absent UI library's factory; it hands out the project's CacheEntryProvider.
package com.yandex.div.core.m2.q1;

import javax.inject.Provider;

public class b_2 {
    public static Provider<a_2> a(Provider<com.yandex.div.core.m2.c0> p0, Provider<com.yandex.div.core.providers.g0> p1) {
        return com.yandex.div.core.cache.bundle.CacheEntryProvider.create(p0::get,
                () -> (com.yandex.div.core.providers.BindingOptions) p1.get())::get;
    }
}
