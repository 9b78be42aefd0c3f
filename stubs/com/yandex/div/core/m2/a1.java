// Stand-in for the absent UI library's factory; it hands out the project's ViewModelProvider.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class a1 {
    public static Provider<com.yandex.div.core.providers.z0> a(Provider<i1> p0, Provider<com.yandex.div.core.providers.x0> p1) {
        return com.yandex.div.core.providers.ViewModelProvider.create(() -> (com.yandex.div.core.providers.DivStyle) p0.get(),
                () -> (com.yandex.div.core.providers.DivController) p1.get())::get;
    }
}
