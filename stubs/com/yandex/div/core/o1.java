// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class o1 {
    public static Provider<c.d.a.a.c_2> a(i1 p0) { return c.d.a.a.c_2::new; }
}
