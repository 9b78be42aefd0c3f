// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class d0 {
    public static Provider<c0> a(Provider<s> p0, Provider<com.yandex.div.core.a2.i> p1, Provider<com.yandex.div.core.a2.f_2> p2, Provider<com.yandex.div.core.providers.g0> p3) { return c0::new; }
}
