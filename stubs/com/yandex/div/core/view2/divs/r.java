// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class r {
    public static Provider<q> a(Provider<com.yandex.div.core.f2.e_2> p0) { return q::new; }
}
