// Stand-in for a type of the absent UI library.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class r {
    public static Provider<com.yandex.div.histogram.z.a_2> a(Provider<com.yandex.div.histogram.z.b_2> p0) { return com.yandex.div.histogram.z.a_2::new; }
}
