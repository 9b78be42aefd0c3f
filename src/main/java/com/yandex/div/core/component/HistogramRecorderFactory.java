/*
 * Supplies a HistogramRecorder built by HistogramConfigurations.INSTANCE.createRecorder from a
 * reporter source and two holders, one for a HistogramRecorderConfig and one for a
 * HistogramRecorderProvider. get() resolves only the reporter source. The config and provider
 * holders are handed over unresolved, so createRecorder controls whether and when they are
 * resolved.
 */
package com.yandex.div.core.component;

import com.yandex.div.histogram.HistogramRecorderConfig;
import com.yandex.div.histogram.HistogramRecorderProvider;
import com.yandex.div.histogram.HistogramReporterSource;
import com.yandex.div.histogram.reporter.HistogramRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistogramRecorderFactory implements Factory<HistogramRecorder> {
    private final Provider<HistogramReporterSource> reporterProvider;
    private final Provider<HistogramRecorderConfig> configurationProvider;
    private final Provider<HistogramRecorderProvider> recorderProvider;

    public HistogramRecorderFactory(Provider<HistogramReporterSource> reporterProvider, Provider<HistogramRecorderConfig> configurationProvider, Provider<HistogramRecorderProvider> recorderProvider) {
        this.reporterProvider = reporterProvider;
        this.configurationProvider = configurationProvider;
        this.recorderProvider = recorderProvider;
    }

    @Override
    public HistogramRecorder get() {
        // Only the reporter source is resolved here; the configuration and recorder holders pass
        // through as they are.
        return newInstance(this.reporterProvider.get(), this.configurationProvider, this.recorderProvider);
    }

    public static HistogramRecorderFactory create(Provider<HistogramReporterSource> reporterProvider, Provider<HistogramRecorderConfig> configurationProvider, Provider<HistogramRecorderProvider> recorderProvider) {
        return new HistogramRecorderFactory(reporterProvider, configurationProvider, recorderProvider);
    }

    public static HistogramRecorder newInstance(HistogramReporterSource reporter, Provider<HistogramRecorderConfig> configurationProvider, Provider<HistogramRecorderProvider> recorderProvider) {
        // A null recorder from createRecorder fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(HistogramConfigurations.INSTANCE.createRecorder(reporter, configurationProvider, recorderProvider));
    }
}
