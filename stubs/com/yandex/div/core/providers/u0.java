// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers;

import javax.inject.Provider;

public class u0 {
    public static Provider<t0> a(Provider<android.content.Context> p0, Provider<com.yandex.div.c.n.j> p1, Provider<r0> p2, Provider<com.yandex.div.c.n.l> p3) { return t0::new; }
}
