package com.yandex.div.core.component;

import com.yandex.div.histogram.reporter.HistogramRecorder;
import com.yandex.div.histogram.reporter.HistogramReporter;

import dagger.internal.Factory;
import d.b.e_2;

import javax.inject.Provider;

/**
 * Builds a HistogramReporter on each get() from a resolved HistogramRecorder, via
 * HistogramReporters.INSTANCE. The field named builderProvider holds that recorder.
 */
public final class HistogramReporterFactory implements Factory<HistogramReporter> {
    private final Provider<HistogramRecorder> builderProvider;

    public HistogramReporterFactory(Provider<HistogramRecorder> builderProvider) {
        this.builderProvider = builderProvider;
    }

    @Override
    public HistogramReporter get() {
        return newInstance(this.builderProvider.get());
    }

    public static HistogramReporterFactory create(Provider<HistogramRecorder> builderProvider) {
        return new HistogramReporterFactory(builderProvider);
    }

    public static HistogramReporter newInstance(HistogramRecorder builder) {
        return e_2.d(HistogramReporters.INSTANCE.create(builder));
    }
}
