// Stand-in for a type of the absent UI library.
package com.yandex.div.core.c2.o;

import javax.inject.Provider;

public class h {
    public static Provider<g_2> a(Provider<com.yandex.div.core.m2.n1.h> p0, Provider<com.yandex.div.core.c2.j> p1) { return g_2::new; }
}
