/*
 * Supplies a HistogramConfiguration, built by HistogramConfigurations.INSTANCE.create from a
 * reporter source, a recorder holder and an ExecutorService holder. get() resolves only the
 * reporter source. The recorder and executor holders are passed on unresolved, so get() itself
 * builds neither a recorder nor an executor, and the configuration can resolve them later or not
 * at all.
 */
package com.yandex.div.core.component;

import java.util.concurrent.ExecutorService;

import com.yandex.div.histogram.HistogramConfiguration;
import com.yandex.div.histogram.HistogramReporterSource;
import com.yandex.div.histogram.reporter.HistogramRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistogramConfigurationFactory implements Factory<HistogramConfiguration> {
    private final Provider<HistogramReporterSource> reporterProvider;
    private final Provider<HistogramRecorder> recorderProvider;
    private final Provider<ExecutorService> executorProvider;

    public HistogramConfigurationFactory(Provider<HistogramReporterSource> reporterProvider, Provider<HistogramRecorder> recorderProvider, Provider<ExecutorService> executorProvider) {
        this.reporterProvider = reporterProvider;
        this.recorderProvider = recorderProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public HistogramConfiguration get() {
        // The reporter source is resolved now; the other two holders go on unresolved, in
        // constructor order.
        return newInstance(this.reporterProvider.get(), this.recorderProvider, this.executorProvider);
    }

    public static HistogramConfigurationFactory create(Provider<HistogramReporterSource> reporterProvider, Provider<HistogramRecorder> recorderProvider, Provider<ExecutorService> executorProvider) {
        return new HistogramConfigurationFactory(reporterProvider, recorderProvider, executorProvider);
    }

    public static HistogramConfiguration newInstance(HistogramReporterSource reporter, Provider<HistogramRecorder> recorderProvider, Provider<ExecutorService> executorProvider) {
        // A null configuration from create fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(HistogramConfigurations.INSTANCE.create(reporter, recorderProvider, executorProvider));
    }
}
