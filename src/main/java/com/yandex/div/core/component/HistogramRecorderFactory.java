package com.yandex.div.core.component;

import com.yandex.div.histogram.HistogramRecorderConfig;
import com.yandex.div.histogram.HistogramRecorderProvider;
import com.yandex.div.histogram.HistogramReporterSource;
import com.yandex.div.histogram.reporter.HistogramRecorder;

import d.b.c_2;
import d.b.e_2;

import e.a.a_2;

/**
 * Builds a HistogramRecorder through HistogramConfigurations.INSTANCE.createRecorder. Names do not
 * follow types: recorderProvider holds a HistogramRecorderProvider and configurationProvider a
 * HistogramRecorderConfig.
 */
public final class HistogramRecorderFactory implements c_2<HistogramRecorder> {
    private final a_2<HistogramReporterSource> reporterProvider;
    private final a_2<HistogramRecorderConfig> configurationProvider;
    private final a_2<HistogramRecorderProvider> recorderProvider;

    public HistogramRecorderFactory(a_2<HistogramReporterSource> reporterProvider, a_2<HistogramRecorderConfig> configurationProvider, a_2<HistogramRecorderProvider> recorderProvider) {
        this.reporterProvider = reporterProvider;
        this.configurationProvider = configurationProvider;
        this.recorderProvider = recorderProvider;
    }

    @Override
    public HistogramRecorder get() {
        // Only the reporter source is resolved here. The config and recorder-provider holders are
        // passed on unresolved, leaving it to createRecorder to call them.
        return newInstance(this.reporterProvider.get(), this.configurationProvider, this.recorderProvider);
    }

    public static HistogramRecorderFactory create(a_2<HistogramReporterSource> reporterProvider, a_2<HistogramRecorderConfig> configurationProvider, a_2<HistogramRecorderProvider> recorderProvider) {
        return new HistogramRecorderFactory(reporterProvider, configurationProvider, recorderProvider);
    }

    public static HistogramRecorder newInstance(HistogramReporterSource reporter, a_2<HistogramRecorderConfig> configurationProvider, a_2<HistogramRecorderProvider> recorderProvider) {
        return e_2.d(HistogramConfigurations.INSTANCE.createRecorder(reporter, configurationProvider, recorderProvider));
    }
}
