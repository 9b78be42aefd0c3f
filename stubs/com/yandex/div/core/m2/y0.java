// Stand-in for the absent UI library's factory; it hands out the project's ControllerProvider.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class y0 {
    public static Provider<com.yandex.div.core.providers.x0> a(Provider<com.yandex.div.core.q> p0, Provider<com.yandex.div.core.w1> p1, Provider<com.yandex.div.core.r> p2, Provider<com.yandex.div.core.view2.divs.k> p3) {
        return com.yandex.div.core.providers.ControllerProvider.create(p0::get, p1::get, p2::get,
                () -> (com.yandex.div.core.view2.divs.VisibilityState) p3.get())::get;
    }
}
