// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class j0 {
    public static Provider<i0> a(Provider<s> p0, Provider<com.yandex.div.core.providers.p0> p1, Provider<com.yandex.div.core.c2.o.g_2> p2, Provider<com.yandex.div.core.m2.n1.h> p3) { return i0::new; }
}
