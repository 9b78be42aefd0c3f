package com.yandex.div.core.component;

import java.util.concurrent.ExecutorService;

import com.yandex.div.histogram.HistogramConfiguration;
import com.yandex.div.histogram.HistogramReporterSource;
import com.yandex.div.histogram.reporter.HistogramRecorder;

import d.b.c_2;
import d.b.e_2;

import e.a.a_2;

/**
 * Builds a HistogramConfiguration through HistogramConfigurations.INSTANCE on each get().
 */
public final class HistogramConfigurationFactory implements c_2<HistogramConfiguration> {
    private final a_2<HistogramReporterSource> reporterProvider;
    private final a_2<HistogramRecorder> recorderProvider;
    private final a_2<ExecutorService> executorProvider;

    public HistogramConfigurationFactory(a_2<HistogramReporterSource> reporterProvider, a_2<HistogramRecorder> recorderProvider, a_2<ExecutorService> executorProvider) {
        this.reporterProvider = reporterProvider;
        this.recorderProvider = recorderProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public HistogramConfiguration get() {
        // Only the reporter source is resolved here. The recorder and executor holders are handed
        // over unresolved, so this method never itself obtains a HistogramRecorder or an
        // ExecutorService; HistogramConfigurations.create decides when to.
        return newInstance(this.reporterProvider.get(), this.recorderProvider, this.executorProvider);
    }

    public static HistogramConfigurationFactory create(a_2<HistogramReporterSource> reporterProvider, a_2<HistogramRecorder> recorderProvider, a_2<ExecutorService> executorProvider) {
        return new HistogramConfigurationFactory(reporterProvider, recorderProvider, executorProvider);
    }

    public static HistogramConfiguration newInstance(HistogramReporterSource reporter, a_2<HistogramRecorder> recorderProvider, a_2<ExecutorService> executorProvider) {
        return e_2.d(HistogramConfigurations.INSTANCE.create(reporter, recorderProvider, executorProvider));
    }
}
