// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class b0 {
    public static Provider<a0> a(Provider<com.yandex.div.core.providers.t0> p0, Provider<com.yandex.div.core.providers.g0> p1) { return a0::new; }
}
