/*
 * Supplies DivConfigOptions by passing the resolved HistogramRecorderSource to
 * DivFactories.createOptions and null-checking the result.
 */
package com.yandex.div.core.component;

import com.yandex.div.internal.config.DivConfigOptions;
import com.yandex.div.histogram.HistogramRecorderSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistogramProviderFactory implements Factory<DivConfigOptions> {
    private final Provider<HistogramRecorderSource> recorderProvider;

    public HistogramProviderFactory(Provider<HistogramRecorderSource> recorderProvider) {
        this.recorderProvider = recorderProvider;
    }

    @Override
    public DivConfigOptions get() {
        // The recorder source holder is resolved on every get(), before createOptions runs.
        return newInstance(this.recorderProvider.get());
    }

    public static HistogramProviderFactory create(Provider<HistogramRecorderSource> recorderProvider) {
        return new HistogramProviderFactory(recorderProvider);
    }

    public static DivConfigOptions newInstance(HistogramRecorderSource recorderSource) {
        return Preconditions.checkNotNullFromProvides(DivFactories.createOptions(recorderSource));
    }
}
