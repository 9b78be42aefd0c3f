// Stand-in for a type of the absent UI library.
package com.yandex.div.core.j2;

import javax.inject.Provider;

public class c_2 {
    public static Provider<b_2> a(Provider<com.yandex.div.core.r> p0, Provider<com.yandex.div.core.m2.n1.h> p1) { return b_2::new; }
}
