/*
 * Works like the entry factory but yields a CacheLink. get() reads the current BindingScope and
 * BindingOptions from their providers and passes them to newInstance, which creates a new link on
 * each call.
 */
package com.yandex.div.core.cache.bundle;

import com.yandex.div.core.providers.BindingOptions;
import com.yandex.div.core.providers.BindingScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheLinkProvider implements Factory<CacheLink> {

    private final Provider<BindingScope> scopeProvider;

    private final Provider<BindingOptions> optionsProvider;

    public CacheLinkProvider(Provider<BindingScope> scopeProvider,
                             Provider<BindingOptions> optionsProvider) {
        this.scopeProvider = scopeProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public CacheLink get() {
        return newInstance(scopeProvider.get(), optionsProvider.get());
    }

    /**
     * Only stores the providers; none is queried until get() runs.
     */
    public static CacheLinkProvider create(Provider<BindingScope> scopeProvider,
                                           Provider<BindingOptions> optionsProvider) {
        return new CacheLinkProvider(scopeProvider, optionsProvider);
    }

    /**
     * Static, so a caller holding plain values can build a link without any providers.
     */
    public static CacheLink newInstance(BindingScope scope, BindingOptions options) {
        return new CacheLink(scope, options);
    }
}
