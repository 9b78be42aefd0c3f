// Stand-in for the absent UI library's factory; it hands out the project's HistogramRecorderFactory.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class v {
    public static Provider<com.yandex.div.histogram.z.b_2> a(Provider<com.yandex.div.histogram.r> p0, Provider<com.yandex.div.histogram.u> p1, Provider<com.yandex.div.histogram.p> p2) {
        return HistogramRecorderFactory.create(p0::get, p1::get, p2::get)::get;
    }
}
