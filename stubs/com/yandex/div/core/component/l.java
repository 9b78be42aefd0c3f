// Stand-in for the absent UI library's factory; it hands out the project's DivConfigNullableFactory.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class l {
    public static Provider<com.yandex.div.c.n.k> a(Provider<Boolean> p0, Provider<com.yandex.div.c.n.k.b_2> p1) { return DivConfigNullableFactory.create(p0::get, p1::get)::get; }
}
