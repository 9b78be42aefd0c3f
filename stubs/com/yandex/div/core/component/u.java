// Stand-in for the absent UI library's factory; it hands out the project's HistogramConfigurationFactory.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class u {
    public static Provider<com.yandex.div.histogram.i> a(Provider<com.yandex.div.histogram.r> p0, Provider<com.yandex.div.histogram.z.b_2> p1, Provider<java.util.concurrent.ExecutorService> p2) {
        return HistogramConfigurationFactory.create(p0::get,
                () -> (com.yandex.div.histogram.reporter.HistogramRecorder) p1.get(), p2::get)::get;
    }
}
