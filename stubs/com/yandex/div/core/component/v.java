// Stand-in for a type of the absent UI library.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class v {
    public static Provider<com.yandex.div.histogram.z.b_2> a(Provider<com.yandex.div.histogram.r> p0, Provider<com.yandex.div.histogram.u> p1, Provider<com.yandex.div.histogram.p> p2) { return com.yandex.div.histogram.z.b_2::new; }
}
