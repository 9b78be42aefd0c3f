// Stand-in for the absent UI library's factory; it hands out the project's DivViewProvider.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class x {
    public static Provider<w> a(Provider<s> p0, Provider<com.yandex.div.core.e1> p1, Provider<com.yandex.div.core.c1> p2, Provider<com.yandex.div.core.a1> p3, Provider<com.yandex.div.core.d2.a_2> p4) {
        return DivViewProvider.create(() -> (DivBinderContext) p0.get(), p1::get, p2::get, p3::get, p4::get)::get;
    }
}
