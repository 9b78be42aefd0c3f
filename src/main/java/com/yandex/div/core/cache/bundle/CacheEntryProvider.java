/*
 * Builds a CacheEntry from a BindingScope and BindingOptions taken from two providers. get() asks
 * both providers afresh on each call and hands the pair to newInstance, so the factory holds no
 * entry and caches nothing.
 */
package com.yandex.div.core.cache.bundle;

import com.yandex.div.core.providers.BindingOptions;
import com.yandex.div.core.providers.BindingScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheEntryProvider implements Factory<CacheEntry> {

    private final Provider<BindingScope> scopeProvider;

    private final Provider<BindingOptions> optionsProvider;

    public CacheEntryProvider(Provider<BindingScope> scopeProvider,
                              Provider<BindingOptions> optionsProvider) {
        this.scopeProvider = scopeProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public CacheEntry get() {
        // Java evaluates arguments left to right, so the scope provider is queried before the
        // options provider.
        return newInstance(scopeProvider.get(), optionsProvider.get());
    }

    public static CacheEntryProvider create(Provider<BindingScope> scopeProvider,
                                            Provider<BindingOptions> optionsProvider) {
        return new CacheEntryProvider(scopeProvider, optionsProvider);
    }

    public static CacheEntry newInstance(BindingScope scope, BindingOptions options) {
        return new CacheEntry(scope, options);
    }
}
