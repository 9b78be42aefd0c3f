// Stand-in for the absent UI library's factory; it hands out the project's ContainerProvider.
package com.yandex.div.core.k2;

import javax.inject.Provider;

public class g_2 {
    public static Provider<e_2> a(Provider<com.yandex.div.core.m2.a0> p0, Provider<com.yandex.div.core.r1> p1, Provider<com.yandex.div.core.providers.z0> p2, Provider<com.yandex.div.core.p1> p3, Provider<com.yandex.div.core.m2.n1.h> p4) {
        return com.yandex.div.core.container.ContainerProvider.create(() -> (com.yandex.div.core.providers.Pager) p0.get(),
                p1::get, () -> (com.yandex.div.core.providers.DivViewModel) p2.get(), p3::get,
                () -> (com.yandex.div.core.cache.state.DivStateCache) p4.get())::get;
    }
}
