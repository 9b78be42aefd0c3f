// Stand-in for the absent UI library's factory; it hands out the project's BindingMapProvider.
package com.yandex.div.core.providers;

import javax.inject.Provider;

public class q0 {
    public static Provider<p0> a(Provider<java.util.Map<String, ? extends com.yandex.div.core.e2.b_2>> p0, Provider<com.yandex.div.core.e2.b_2> p1) {
        return BindingMapProvider.create(p0::get, p1::get)::get;
    }
}
