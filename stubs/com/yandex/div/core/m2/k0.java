// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class k0 {
    public static Provider<com.yandex.div.core.providers.j0> a(Provider<com.yandex.div.core.f2.e_2> p0) { return com.yandex.div.core.providers.j0::new; }
}
