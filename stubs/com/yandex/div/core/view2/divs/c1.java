// Stand-in for the absent UI library's factory; it hands out the project's ActionBinderProvider.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class c1 {
    public static Provider<a1> a(Provider<s> p0, Provider<com.yandex.div.core.c2.o.e_2> p1, Provider<com.yandex.div.core.r> p2, Provider<com.yandex.div.core.g2.l> p3) {
        return ActionBinderProvider.create(() -> (DivBinderContext) p0.get(), p1::get, p2::get,
                () -> (com.yandex.div.core.state.LayoutParamsProvider) p3.get())::get;
    }
}
