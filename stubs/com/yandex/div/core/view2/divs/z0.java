// Stand-in for the absent UI library's factory; it hands out the project's DivContainerFactory.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class z0 {
    public static Provider<y0> a(Provider<s> p0, Provider<com.yandex.div.core.providers.p0> p1, Provider<com.yandex.div.core.f2.e_2> p2, Provider<Boolean> p3) {
        return DivContainerFactory.create(() -> (DivBinderContext) p0.get(),
                () -> (com.yandex.div.core.providers.DivRenderer) p1.get(), p2::get, p3::get)::get;
    }
}
