// Stand-in for the absent UI library's factory; it hands out the project's DivTransitionFactory.
package com.yandex.div.core.view2.divs.j1;

import javax.inject.Provider;

public class a0 {
    public static Provider<z> a(Provider<com.yandex.div.core.m2.c0> p0, Provider<com.yandex.div.core.c1> p1, Provider<com.yandex.div.core.a1> p2, Provider<com.yandex.div.core.d2.a_2> p3) {
        return com.yandex.div.core.view2.divs.binding.DivTransitionFactory.create(p0::get, p1::get, p2::get,
                p3::get)::get;
    }
}
