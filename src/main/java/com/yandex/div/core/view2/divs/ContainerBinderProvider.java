/*
 * Creates a DivContainerCache from a binder context, a state store, a patch cache and binding
 * options. Unlike most factories here, get() resolves only the first three providers and passes
 * the options Provider itself through, so the cache receives a handle it can query later rather
 * than a value fixed at construction. Each call builds a new cache.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.patch.DivPatchCache;
import com.yandex.div.core.patch.DivStateStore;
import com.yandex.div.core.providers.BindingOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContainerBinderProvider implements Factory<DivContainerCache> {

    private final Provider<DivBinderContext> contextProvider;

    private final Provider<DivStateStore> stateStoreProvider;

    private final Provider<DivPatchCache> patchCacheProvider;

    /**
     * Never called by get(); it is forwarded unresolved to the DivContainerCache constructor.
     */
    private final Provider<BindingOptions> optionsProvider;

    public ContainerBinderProvider(Provider<DivBinderContext> contextProvider,
                                   Provider<DivStateStore> stateStoreProvider,
                                   Provider<DivPatchCache> patchCacheProvider,
                                   Provider<BindingOptions> optionsProvider) {
        this.contextProvider = contextProvider;
        this.stateStoreProvider = stateStoreProvider;
        this.patchCacheProvider = patchCacheProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public DivContainerCache get() {
        // Three values are fetched now, left to right; the fourth argument is the provider object,
        // so what it yields is read only when the cache itself calls it.
        return newInstance(
                contextProvider.get(),
                stateStoreProvider.get(),
                patchCacheProvider.get(),
                optionsProvider
        );
    }

    public static ContainerBinderProvider create(Provider<DivBinderContext> contextProvider,
                                                 Provider<DivStateStore> stateStoreProvider,
                                                 Provider<DivPatchCache> patchCacheProvider,
                                                 Provider<BindingOptions> optionsProvider) {
        return new ContainerBinderProvider(
                contextProvider, stateStoreProvider, patchCacheProvider, optionsProvider
        );
    }

    /**
     * Its last parameter is a Provider, not BindingOptions, so direct callers must wrap the
     * options.
     */
    public static DivContainerCache newInstance(DivBinderContext context,
                                                DivStateStore stateStore,
                                                DivPatchCache patchCache,
                                                Provider<BindingOptions> optionsProvider) {
        return new DivContainerCache(context, stateStore, patchCache, optionsProvider);
    }
}
