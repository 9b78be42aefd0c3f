// Stand-in for the absent UI library's factory; it hands out the project's ExecutorProvider.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class k0 {
    public static Provider<com.yandex.div.core.providers.j0> a(Provider<com.yandex.div.core.f2.e_2> p0) {
        return com.yandex.div.core.providers.ExecutorProvider.create(p0::get)::get;
    }
}
