// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class l0 {
    public static Provider<k0> a(Provider<s> p0, Provider<com.yandex.div.core.providers.t0> p1, Provider<com.yandex.div.core.providers.g0> p2, Provider<com.yandex.div.core.a2.f_2> p3, Provider<m> p4, Provider<d1> p5) { return k0::new; }
}
