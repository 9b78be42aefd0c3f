// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2.q1;

import javax.inject.Provider;

public class d_2 {
    public static Provider<c_2> a(Provider<com.yandex.div.core.m2.c0> p0, Provider<com.yandex.div.core.providers.g0> p1) { return c_2::new; }
}
