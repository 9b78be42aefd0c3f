// Stand-in for the absent UI library's factory; it hands out the project's PagerProvider.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class h0 {
    public static Provider<g0> a(Provider<s> p0, Provider<d1> p1) {
        return PagerProvider.create(() -> (DivBinderContext) p0.get(), () -> (DivPlaceholder) p1.get())::get;
    }
}
