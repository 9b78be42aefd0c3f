// Stand-in for a type of the absent UI library.
package com.yandex.div.core.component;

public class HistogramReporters {
    public static final HistogramReporters INSTANCE = new HistogramReporters();
    public com.yandex.div.histogram.reporter.HistogramReporter create(com.yandex.div.histogram.reporter.HistogramRecorder p0) { return new com.yandex.div.histogram.reporter.HistogramReporter(); }
}
