package com.yandex.div.core.component;

import com.yandex.div.internal.config.DivConfigOptions;
import com.yandex.div.histogram.HistogramRecorderSource;

import d.b.c_2;
import d.b.e_2;

import e.a.a_2;

/**
 * Despite its name, this factory builds DivConfigOptions. DivFactories.createOptions creates them
 * from a resolved HistogramRecorderSource on each get().
 */
public final class HistogramProviderFactory implements c_2<DivConfigOptions> {
    private final a_2<HistogramRecorderSource> recorderProvider;

    public HistogramProviderFactory(a_2<HistogramRecorderSource> recorderProvider) {
        this.recorderProvider = recorderProvider;
    }

    @Override
    public DivConfigOptions get() {
        return newInstance(this.recorderProvider.get());
    }

    public static HistogramProviderFactory create(a_2<HistogramRecorderSource> recorderProvider) {
        return new HistogramProviderFactory(recorderProvider);
    }

    public static DivConfigOptions newInstance(HistogramRecorderSource recorderSource) {
        return e_2.d(DivFactories.createOptions(recorderSource));
    }
}
