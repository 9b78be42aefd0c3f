// Stand-in for the absent UI library's factory; it hands out the project's HistogramReporterFactory.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class r {
    public static Provider<com.yandex.div.histogram.z.a_2> a(Provider<com.yandex.div.histogram.z.b_2> p0) {
        return HistogramReporterFactory.create(() -> (com.yandex.div.histogram.reporter.HistogramRecorder) p0.get())::get;
    }
}
