// Stand-in for the absent UI library's factory; it hands out the project's RootBinderProvider.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class t {
    public static Provider<s> a(Provider<q> p0, Provider<com.yandex.div.core.k2.e_2> p1, Provider<com.yandex.div.core.d2.a_2> p2, Provider<y> p3, Provider<com.yandex.div.core.providers.d0> p4) {
        return RootBinderProvider.create(() -> (ItemHolder) p0.get(),
                () -> (com.yandex.div.core.container.DivExpressionResolver) p1.get(), p2::get, p3::get,
                () -> (com.yandex.div.core.providers.DivRecorder) p4.get())::get;
    }
}
