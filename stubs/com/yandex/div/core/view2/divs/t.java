// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class t {
    public static Provider<s> a(Provider<q> p0, Provider<com.yandex.div.core.k2.e_2> p1, Provider<com.yandex.div.core.d2.a_2> p2, Provider<y> p3, Provider<com.yandex.div.core.providers.d0> p4) { return s::new; }
}
