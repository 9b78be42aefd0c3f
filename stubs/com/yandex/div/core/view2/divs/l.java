// Stand-in for the absent UI library's factory; it hands out the project's VisibilityProvider.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class l {
    public static Provider<k> a(Provider<c.d.a.a.e_2> p0, Provider<Boolean> p1, Provider<Boolean> p2) { return VisibilityProvider.create(p0::get, p1, p2)::get; }
}
