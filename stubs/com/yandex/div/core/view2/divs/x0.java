// Stand-in for the absent UI library's factory; it hands out the project's DivBinderFactory.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class x0 {
    public static Provider<v0> a(Provider<s> p0, Provider<com.yandex.div.core.providers.t0> p1, Provider<com.yandex.div.core.providers.g0> p2, Provider<com.yandex.div.d.a_2> p3, Provider<com.yandex.div.core.i2.l> p4, Provider<m> p5, Provider<k> p6, Provider<com.yandex.div.core.a2.i> p7, Provider<com.yandex.div.core.a2.f_2> p8, Provider<com.yandex.div.core.q> p9, Provider<com.yandex.div.core.providers.z0> p10, Provider<com.yandex.div.core.m2.n1.h> p11, Provider<com.yandex.div.core.c2.o.g_2> p12) {
        return DivBinderFactory.create(() -> (DivBinderContext) p0.get(),
                () -> (com.yandex.div.core.providers.DivTracker) p1.get(),
                () -> (com.yandex.div.core.providers.BindingOptions) p2.get(), p3::get, p4::get,
                () -> (ContainerState) p5.get(), () -> (VisibilityState) p6.get(), p7::get, p8::get, p9::get, p10::get,
                () -> (com.yandex.div.core.cache.state.DivStateCache) p11.get(), p12::get)::get;
    }
}
