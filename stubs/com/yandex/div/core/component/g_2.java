// Stand-in for the absent UI library's factory; it hands out the project's DivPageFactory.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class g_2 {
    public static Provider<com.yandex.div.core.p1> a(Provider<com.yandex.div.core.providers.j0> p0, Provider<com.yandex.div.core.c1> p1,
            Provider<com.yandex.div.core.a1> p2, Provider<com.yandex.div.core.d2.a_2> p3) {
        return DivPageFactory.create(p0::get, p1::get, p2::get, p3::get)::get;
    }
}
