// Stand-in for the absent UI library's factory; it hands out the project's SeparatorBinderProvider.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class o0 {
    public static Provider<n0> a(Provider<s> p0, Provider<com.yandex.div.core.providers.p0> p1, Provider<com.yandex.div.core.c2.o.g_2> p2, Provider<com.yandex.div.core.m2.n1.h> p3) {
        return SeparatorBinderProvider.create(() -> (DivBinderContext) p0.get(),
                () -> (com.yandex.div.core.providers.DivRenderer) p1.get(), p2::get,
                () -> (com.yandex.div.core.cache.state.DivStateCache) p3.get())::get;
    }
}
