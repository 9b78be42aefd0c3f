// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class a1 {
    public static Provider<com.yandex.div.core.providers.z0> a(Provider<i1> p0, Provider<com.yandex.div.core.providers.x0> p1) { return com.yandex.div.core.providers.z0::new; }
}
