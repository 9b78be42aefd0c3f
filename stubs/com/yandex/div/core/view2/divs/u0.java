// Stand-in for the absent UI library's factory; it hands out the project's SliderBinderProvider.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class u0 {
    public static Provider<s0> a(Provider<s> p0, Provider<com.yandex.div.core.q> p1, Provider<com.yandex.div.core.e2.b_2> p2, Provider<com.yandex.div.core.c2.o.e_2> p3, Provider<com.yandex.div.core.m2.n1.h> p4, Provider<Boolean> p5) {
        return SliderBinderProvider.create(() -> (DivBinderContext) p0.get(), p1::get, p2::get, p3::get,
                () -> (com.yandex.div.core.cache.state.DivStateCache) p4.get(), p5)::get;
    }
}
