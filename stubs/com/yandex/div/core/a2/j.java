// Stand-in for a type of the absent UI library.
package com.yandex.div.core.a2;

import javax.inject.Provider;

public class j {
    public static Provider<i> a(Provider<f_2> p0, Provider<com.yandex.div.core.m2.a0> p1) { return i::new; }
}
