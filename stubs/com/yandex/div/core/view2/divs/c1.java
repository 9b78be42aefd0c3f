// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class c1 {
    public static Provider<a1> a(Provider<s> p0, Provider<com.yandex.div.core.c2.o.e_2> p1, Provider<com.yandex.div.core.r> p2, Provider<com.yandex.div.core.g2.l> p3) { return a1::new; }
}
