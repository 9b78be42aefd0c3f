// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers;

import javax.inject.Provider;

public class q0 {
    public static Provider<p0> a(Provider<java.util.Map<String, ? extends com.yandex.div.core.e2.b_2>> p0, Provider<com.yandex.div.core.e2.b_2> p1) { return p0::new; }
}
