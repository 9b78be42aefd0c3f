/*
 * Supplies a CacheKey built from a single BindingScope; each get() fetches the scope from its
 * provider at that moment and constructs a new key through newInstance.
 */
package com.yandex.div.core.cache.bundle;

import com.yandex.div.core.providers.BindingScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheKeyProvider implements Factory<CacheKey> {

    private final Provider<BindingScope> scopeProvider;

    public CacheKeyProvider(Provider<BindingScope> scopeProvider) {
        this.scopeProvider = scopeProvider;
    }

    @Override
    public CacheKey get() {
        return newInstance(scopeProvider.get());
    }

    public static CacheKeyProvider create(Provider<BindingScope> scopeProvider) {
        return new CacheKeyProvider(scopeProvider);
    }

    /**
     * Callable without a factory when the scope is already at hand.
     */
    public static CacheKey newInstance(BindingScope scope) {
        return new CacheKey(scope);
    }
}
