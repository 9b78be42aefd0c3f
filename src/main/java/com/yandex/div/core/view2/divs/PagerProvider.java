/*
 * Builds a PagerBinder from the binder context and a DivPlaceholder, both fetched from providers
 * when get() runs. EmptyStateProvider can supply the placeholder; it creates a new DivPlaceholder
 * per call, so each pager would then get its own.
 */
package com.yandex.div.core.view2.divs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagerProvider implements Factory<PagerBinder> {

    private final Provider<DivBinderContext> contextProvider;

    private final Provider<DivPlaceholder> placeholderProvider;

    public PagerProvider(Provider<DivBinderContext> contextProvider,
                         Provider<DivPlaceholder> placeholderProvider) {
        this.contextProvider = contextProvider;
        this.placeholderProvider = placeholderProvider;
    }

    @Override
    public PagerBinder get() {
        return newInstance(contextProvider.get(), placeholderProvider.get());
    }

    public static PagerProvider create(Provider<DivBinderContext> contextProvider,
                                       Provider<DivPlaceholder> placeholderProvider) {
        return  new PagerProvider(contextProvider, placeholderProvider);
    }

    /**
     * Builds the binder directly from ready values, bypassing the providers.
     */
    public static PagerBinder newInstance(DivBinderContext context, DivPlaceholder placeholder) {
        return new PagerBinder(context, placeholder);
    }
}
