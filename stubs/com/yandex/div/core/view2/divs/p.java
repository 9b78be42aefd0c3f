// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class p {
    public static Provider<m> a(Provider<com.yandex.div.core.r> p0, Provider<com.yandex.div.core.q> p1, Provider<k> p2, Provider<Boolean> p3, Provider<Boolean> p4, Provider<Boolean> p5) { return m::new; }
}
