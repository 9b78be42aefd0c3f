// Stand-in for the absent UI library's factory; it hands out the project's PagerProvider.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class b0 {
    public static Provider<a0> a(Provider<com.yandex.div.core.providers.t0> p0, Provider<com.yandex.div.core.providers.g0> p1) {
        return com.yandex.div.core.providers.PagerProvider.create(() -> (com.yandex.div.core.providers.DivTracker) p0.get(),
                () -> (com.yandex.div.core.providers.BindingOptions) p1.get())::get;
    }
}
