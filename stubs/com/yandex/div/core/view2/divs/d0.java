// Stand-in for the absent UI library's factory; it hands out the project's ContainerBinderProvider.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class d0 {
    public static Provider<c0> a(Provider<s> p0, Provider<com.yandex.div.core.a2.i> p1, Provider<com.yandex.div.core.a2.f_2> p2, Provider<com.yandex.div.core.providers.g0> p3) {
        return ContainerBinderProvider.create(() -> (DivBinderContext) p0.get(), p1::get, p2::get,
                () -> (com.yandex.div.core.providers.BindingOptions) p3.get())::get;
    }
}
