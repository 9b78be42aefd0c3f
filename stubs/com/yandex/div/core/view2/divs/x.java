// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class x {
    public static Provider<w> a(Provider<s> p0, Provider<com.yandex.div.core.e1> p1, Provider<com.yandex.div.core.c1> p2, Provider<com.yandex.div.core.a1> p3, Provider<com.yandex.div.core.d2.a_2> p4) { return w::new; }
}
