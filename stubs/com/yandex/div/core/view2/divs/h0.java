// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class h0 {
    public static Provider<g0> a(Provider<s> p0, Provider<d1> p1) { return g0::new; }
}
