// Stand-in for the absent UI library's factory; it hands out the project's ActionBinderProvider.
package com.yandex.div.core.j2;

import javax.inject.Provider;

public class c_2 {
    public static Provider<b_2> a(Provider<com.yandex.div.core.r> p0, Provider<com.yandex.div.core.m2.n1.h> p1) {
        return com.yandex.div.core.binding.ActionBinderProvider.create(p0::get,
                () -> (com.yandex.div.core.cache.state.DivStateCache) p1.get())::get;
    }
}
