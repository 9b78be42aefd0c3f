// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2.n1;

import javax.inject.Provider;

public class o {
    public static Provider<m> a(Provider<h> p0, Provider<Boolean> p1, Provider<com.yandex.div.core.providers.g1> p2) { return m::new; }
}
