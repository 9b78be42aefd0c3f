// Stand-in for a type of the absent UI library.
package com.yandex.div.core.component;

public class HistogramConfigurations {
    public static final HistogramConfigurations INSTANCE = new HistogramConfigurations();
    public com.yandex.div.histogram.HistogramConfiguration create(com.yandex.div.histogram.HistogramReporterSource p0, javax.inject.Provider<com.yandex.div.histogram.reporter.HistogramRecorder> p1, javax.inject.Provider<java.util.concurrent.ExecutorService> p2) { return new com.yandex.div.histogram.HistogramConfiguration(); }
    public com.yandex.div.histogram.reporter.HistogramRecorder createRecorder(com.yandex.div.histogram.HistogramReporterSource p0, javax.inject.Provider<com.yandex.div.histogram.HistogramRecorderConfig> p1, javax.inject.Provider<com.yandex.div.histogram.HistogramRecorderProvider> p2) { return new com.yandex.div.histogram.reporter.HistogramRecorder(); }
}
