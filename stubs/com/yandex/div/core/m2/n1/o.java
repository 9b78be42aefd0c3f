// Stand-in for the absent UI library's factory; it hands out the project's DivStateProvider.
package com.yandex.div.core.m2.n1;

import javax.inject.Provider;

public class o {
    public static Provider<m> a(Provider<h> p0, Provider<Boolean> p1, Provider<com.yandex.div.core.providers.g1> p2) {
        return com.yandex.div.core.cache.state.DivStateProvider.create(() -> (com.yandex.div.core.cache.state.DivStateCache) p0.get(),
                p1, () -> (com.yandex.div.core.providers.ViewConfig) p2.get())::get;
    }
}
