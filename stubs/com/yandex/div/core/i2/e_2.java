// Stand-in for a type of the absent UI library.
package com.yandex.div.core.i2;

import javax.inject.Provider;

public class e_2 {
    public static Provider<d_2> a(Provider<com.yandex.div.d.a_2> p0, Provider<l> p1) { return d_2::new; }
}
