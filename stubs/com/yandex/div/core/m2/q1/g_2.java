// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2.q1;

import javax.inject.Provider;

public class g_2 {
    public static Provider<f_2> a(Provider<com.yandex.div.core.m2.c0> p0) { return f_2::new; }
}
