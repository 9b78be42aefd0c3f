/*
 * Supplies HistogramReporter objects: the single HistogramRecorder dependency is resolved from its
 * holder on every get(), and the result must not be null.
 */
package com.yandex.div.core.component;

import com.yandex.div.histogram.reporter.HistogramRecorder;
import com.yandex.div.histogram.reporter.HistogramReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a HistogramReporter on each get() from a resolved HistogramRecorder, via
 * HistogramReporters.INSTANCE.
 */
public final class HistogramReporterFactory implements Factory<HistogramReporter> {
    private final Provider<HistogramRecorder> recorderProvider;

    public HistogramReporterFactory(Provider<HistogramRecorder> recorderProvider) {
        this.recorderProvider = recorderProvider;
    }

    @Override
    public HistogramReporter get() {
        return newInstance(this.recorderProvider.get());
    }

    public static HistogramReporterFactory create(Provider<HistogramRecorder> recorderProvider) {
        return new HistogramReporterFactory(recorderProvider);
    }

    public static HistogramReporter newInstance(HistogramRecorder recorder) {
        // A null from HistogramReporters.INSTANCE.create fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(HistogramReporters.INSTANCE.create(recorder));
    }
}
