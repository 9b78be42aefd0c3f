// Stand-in for a type of the absent UI library.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class y {
    public static Provider<com.yandex.div.c.n.h> a(Provider<com.yandex.div.histogram.e_2> p0) { return com.yandex.div.c.n.h::new; }
}
