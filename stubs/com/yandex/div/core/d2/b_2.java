// Stand-in for a type of the absent UI library.
package com.yandex.div.core.d2;

import javax.inject.Provider;

public class b_2 {
    public static Provider<a_2> a(Provider<java.util.List<? extends d_2>> p0) { return a_2::new; }
}
