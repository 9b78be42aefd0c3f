// Stand-in for the absent UI library's factory; it hands out the project's TabProvider.
package com.yandex.div.core.providers;

import javax.inject.Provider;

public class u0 {
    public static Provider<t0> a(Provider<android.content.Context> p0, Provider<com.yandex.div.c.n.j> p1, Provider<r0> p2, Provider<com.yandex.div.c.n.l> p3) {
        return TabProvider.create(p0, p1::get, () -> (DivRecord) p2.get(), p3::get)::get;
    }
}
