// Stand-in for the absent UI library's factory; it hands out the project's RecyclerBinderProvider.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class v {
    public static Provider<u> a(Provider<s> p0, Provider<com.yandex.div.core.providers.t0> p1, Provider<com.yandex.div.core.a2.i> p2, Provider<com.yandex.div.core.a2.f_2> p3, Provider<com.yandex.div.core.providers.g0> p4, Provider<com.yandex.div.core.m2.n1.h> p5) {
        return RecyclerBinderProvider.create(() -> (DivBinderContext) p0.get(),
                () -> (com.yandex.div.core.providers.DivTracker) p1.get(), p2::get, p3::get,
                () -> (com.yandex.div.core.providers.BindingOptions) p4.get(),
                () -> (com.yandex.div.core.cache.state.DivStateCache) p5.get())::get;
    }
}
