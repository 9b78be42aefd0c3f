// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class u0 {
    public static Provider<s0> a(Provider<s> p0, Provider<com.yandex.div.core.q> p1, Provider<com.yandex.div.core.e2.b_2> p2, Provider<com.yandex.div.core.c2.o.e_2> p3, Provider<com.yandex.div.core.m2.n1.h> p4, Provider<Boolean> p5) { return s0::new; }
}
