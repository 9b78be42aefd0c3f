// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class z0 {
    public static Provider<y0> a(Provider<s> p0, Provider<com.yandex.div.core.providers.p0> p1, Provider<com.yandex.div.core.f2.e_2> p2, Provider<Boolean> p3) { return y0::new; }
}
