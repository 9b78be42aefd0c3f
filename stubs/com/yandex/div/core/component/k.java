// Stand-in for the absent UI library's factory; it hands out the project's DivConfigFactory.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class k {
    public static Provider<com.yandex.div.c.n.j> a(Provider<Boolean> p0, Provider<com.yandex.div.c.n.k> p1, Provider<com.yandex.div.c.n.h> p2) {
        return DivConfigFactory.create(p0::get, () -> (com.yandex.div.internal.config.DivConfigHelper) p1.get(),
                () -> (com.yandex.div.internal.config.DivConfigOptions) p2.get())::get;
    }
}
