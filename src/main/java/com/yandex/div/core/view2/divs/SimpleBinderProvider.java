/*
 * Builds a SimpleBinder whose only input is the binder context, fetched from its provider on each
 * get(), so every call creates a new binder.
 */
package com.yandex.div.core.view2.divs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleBinderProvider implements Factory<SimpleBinder> {

    private final Provider<DivBinderContext> contextProvider;

    public SimpleBinderProvider(Provider<DivBinderContext> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SimpleBinder get() {
        return newInstance(contextProvider.get());
    }

    public static SimpleBinderProvider create(Provider<DivBinderContext> contextProvider) {
        return new SimpleBinderProvider(contextProvider);
    }

    /**
     * Direct path for a caller that already has a DivBinderContext.
     */
    public static SimpleBinder newInstance(DivBinderContext context) {
        return new SimpleBinder(context);
    }
}
