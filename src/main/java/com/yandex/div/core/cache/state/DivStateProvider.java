/*
 * Assembles a DivState from a DivStateCache, an on/off flag and a ViewConfig, each read from its
 * provider when get() runs. newInstance then calls the constructor directly, so every get()
 * returns a new DivState.
 */
package com.yandex.div.core.cache.state;

import com.yandex.div.core.providers.ViewConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DivStateProvider implements Factory<DivState> {

    private final Provider<DivStateCache> holderProvider;

    /**
     * Boxed Boolean provider whose value is unboxed into the boolean parameter of newInstance, so
     * a null from this provider throws NullPointerException in get().
     */
    private final Provider<Boolean> enabledProvider;

    private final Provider<ViewConfig> configProvider;

    public DivStateProvider(Provider<DivStateCache> holderProvider,
                            Provider<Boolean> enabledProvider,
                            Provider<ViewConfig> configProvider) {
        this.holderProvider = holderProvider;
        this.enabledProvider = enabledProvider;
        this.configProvider = configProvider;
    }

    @Override
    public DivState get() {
        // Providers are queried in argument order: cache, flag, config.
        return newInstance(holderProvider.get(), enabledProvider.get(), configProvider.get());
    }

    public static DivStateProvider create(Provider<DivStateCache> holderProvider,
                                          Provider<Boolean> enabledProvider,
                                          Provider<ViewConfig> configProvider) {
        return new DivStateProvider(holderProvider, enabledProvider, configProvider);
    }

    public static DivState newInstance(DivStateCache cache, boolean enabled, ViewConfig config) {
        return new DivState(cache, enabled, config);
    }
}
