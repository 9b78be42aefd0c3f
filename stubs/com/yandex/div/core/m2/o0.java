// Stand-in for the absent UI library's factory; it hands out the project's ContextProvider.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class o0 {
    public static Provider<n0> a(Provider<android.view.ContextThemeWrapper> p0, Provider<v0> p1) {
        return com.yandex.div.core.providers.ContextProvider.create(p0::get,
                () -> (com.yandex.div.core.providers.DivView) p1.get())::get;
    }
}
