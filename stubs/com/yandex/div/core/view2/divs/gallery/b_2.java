// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs.gallery;

import javax.inject.Provider;

public class b_2 {
    public static Provider<a_2> a(Provider<com.yandex.div.core.view2.divs.s> p0, Provider<com.yandex.div.core.providers.t0> p1, Provider<com.yandex.div.core.providers.g0> p2, Provider<com.yandex.div.core.a2.f_2> p3, Provider<Float> p4) { return a_2::new; }
}
