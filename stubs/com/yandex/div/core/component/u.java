// Stand-in for a type of the absent UI library.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class u {
    public static Provider<com.yandex.div.histogram.i> a(Provider<com.yandex.div.histogram.r> p0, Provider<com.yandex.div.histogram.z.b_2> p1, Provider<java.util.concurrent.ExecutorService> p2) { return com.yandex.div.histogram.i::new; }
}
