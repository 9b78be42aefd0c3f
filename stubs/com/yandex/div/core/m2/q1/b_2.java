// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2.q1;

import javax.inject.Provider;

public class b_2 {
    public static Provider<a_2> a(Provider<com.yandex.div.core.m2.c0> p0, Provider<com.yandex.div.core.providers.g0> p1) { return a_2::new; }
}
