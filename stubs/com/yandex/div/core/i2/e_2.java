// Stand-in for the absent UI library's factory; it hands out the project's DataHolderProvider.
package com.yandex.div.core.i2;

import javax.inject.Provider;

public class e_2 {
    public static Provider<d_2> a(Provider<com.yandex.div.d.a_2> p0, Provider<l> p1) {
        return com.yandex.div.core.cache.DataHolderProvider.create(p0::get,
                () -> (com.yandex.div.core.cache.CacheState) p1.get())::get;
    }
}
