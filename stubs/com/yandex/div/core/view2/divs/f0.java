// Stand-in for the absent UI library's factory; it hands out the project's TextBinderProvider.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class f0 {
    public static Provider<e0> a(Provider<s> p0, Provider<com.yandex.div.core.f2.e_2> p1, Provider<com.yandex.div.core.providers.l0> p2, Provider<com.yandex.div.core.m2.n1.h> p3) {
        return TextBinderProvider.create(() -> (DivBinderContext) p0.get(), p1::get,
                () -> (com.yandex.div.core.providers.DivBinder) p2.get(),
                () -> (com.yandex.div.core.cache.state.DivStateCache) p3.get())::get;
    }
}
