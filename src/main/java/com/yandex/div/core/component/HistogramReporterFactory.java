package com.yandex.div.core.component;

import com.yandex.div.histogram.reporter.HistogramRecorder;
import com.yandex.div.histogram.reporter.HistogramReporter;

import d.b.c_2;
import d.b.e_2;

import e.a.a_2;

/**
 * Builds a HistogramReporter on each get() from a resolved HistogramRecorder, via
 * HistogramReporters.INSTANCE. The field named builderProvider holds that recorder.
 */
public final class HistogramReporterFactory implements c_2<HistogramReporter> {
    private final a_2<HistogramRecorder> builderProvider;

    public HistogramReporterFactory(a_2<HistogramRecorder> builderProvider) {
        this.builderProvider = builderProvider;
    }

    @Override
    public HistogramReporter get() {
        return newInstance(this.builderProvider.get());
    }

    public static HistogramReporterFactory create(a_2<HistogramRecorder> builderProvider) {
        return new HistogramReporterFactory(builderProvider);
    }

    public static HistogramReporter newInstance(HistogramRecorder builder) {
        return e_2.d(HistogramReporters.INSTANCE.create(builder));
    }
}
