// Stand-in for a type of the absent UI library.
package com.yandex.div.core.c2;

import javax.inject.Provider;

public class l {
    public static Provider<j> a(Provider<com.yandex.div.core.c2.o.d_2> p0, Provider<com.yandex.div.core.r> p1, Provider<com.yandex.div.core.m2.n1.h> p2, Provider<com.yandex.div.core.q> p3, Provider<com.yandex.div.core.c2.m.b_2> p4) { return j::new; }
}
