// Stand-in for the absent UI library's factory; it hands out the project's FlagProvider.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class e0 {
    public static Provider<com.yandex.div.core.providers.d0> a(Provider<Boolean> p0) { return com.yandex.div.core.providers.FlagProvider.create(p0)::get; }
}
