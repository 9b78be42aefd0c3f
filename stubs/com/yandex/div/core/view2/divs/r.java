// Stand-in for the absent UI library's factory; it hands out the project's ItemProvider.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class r {
    public static Provider<q> a(Provider<com.yandex.div.core.f2.e_2> p0) { return ItemProvider.create(p0::get)::get; }
}
