// Stand-in for a type of the absent UI library.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class x {
    public static Provider<c.d.a.a.e_2> a(Provider<android.content.Context> p0, Provider<c.d.a.a.c_2> p1) { return c.d.a.a.e_2::new; }
}
