// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class l {
    public static Provider<k> a(Provider<c.d.a.a.e_2> p0, Provider<Boolean> p1, Provider<Boolean> p2) { return k::new; }
}
