// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs.j1;

import javax.inject.Provider;

public class a0 {
    public static Provider<z> a(Provider<com.yandex.div.core.m2.c0> p0, Provider<com.yandex.div.core.c1> p1, Provider<com.yandex.div.core.a1> p2, Provider<com.yandex.div.core.d2.a_2> p3) { return z::new; }
}
