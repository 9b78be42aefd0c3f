// Stand-in for the absent UI library's factory; it hands out the project's ScrollBinderProvider.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class l0 {
    public static Provider<k0> a(Provider<s> p0, Provider<com.yandex.div.core.providers.t0> p1, Provider<com.yandex.div.core.providers.g0> p2, Provider<com.yandex.div.core.a2.f_2> p3, Provider<m> p4, Provider<d1> p5) {
        return ScrollBinderProvider.create(() -> (DivBinderContext) p0.get(),
                () -> (com.yandex.div.core.providers.DivTracker) p1.get(),
                () -> (com.yandex.div.core.providers.BindingOptions) p2.get(), p3::get, () -> (ContainerState) p4.get(),
                () -> (DivPlaceholder) p5.get())::get;
    }
}
