/*
 * Produces a TextBinder from the binder context, a DivVariableSource, a DivBinder and a
 * DivStateCache. get() reads each provider once, left to right, and hands the values to
 * newInstance, which constructs a new binder on every call; the factory keeps only the providers.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.cache.state.DivStateCache;
import com.yandex.div.core.variables.DivVariableSource;
import com.yandex.div.core.providers.DivBinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextBinderProvider implements Factory<TextBinder> {

    private final Provider<DivBinderContext> contextProvider;

    private final Provider<DivVariableSource> variableSourceProvider;

    /**
     * Same DivBinder type the style factory takes; whether both use one instance depends on this
     * provider's scope.
     */
    private final Provider<DivBinder> divBinderProvider;

    /**
     * Resolved at get() time; if this provider yields a new cache per call, as StateHolderProvider
     * does, each text binder gets its own empty cache.
     */
    private final Provider<DivStateCache> stateCacheProvider;

    public TextBinderProvider(Provider<DivBinderContext> contextProvider,
                              Provider<DivVariableSource> variableSourceProvider,
                              Provider<DivBinder> divBinderProvider,
                              Provider<DivStateCache> stateCacheProvider) {
        this.contextProvider = contextProvider;
        this.variableSourceProvider = variableSourceProvider;
        this.divBinderProvider = divBinderProvider;
        this.stateCacheProvider = stateCacheProvider;
    }

    @Override
    public TextBinder get() {
        return newInstance(
                contextProvider.get(),
                variableSourceProvider.get(),
                divBinderProvider.get(),
                stateCacheProvider.get()
        );
    }

    /**
     * Only stores the providers; nothing is queried yet.
     */
    public static TextBinderProvider create(Provider<DivBinderContext> contextProvider,
                                            Provider<DivVariableSource> variableSourceProvider,
                                            Provider<DivBinder> divBinderProvider,
                                            Provider<DivStateCache> stateCacheProvider) {
        return new TextBinderProvider(
                contextProvider, variableSourceProvider, divBinderProvider, stateCacheProvider
        );
    }

    /**
     * Direct construction from ready values.
     */
    public static TextBinder newInstance(DivBinderContext context,
                                         DivVariableSource variableSource,
                                         DivBinder divBinder,
                                         DivStateCache stateCache) {
        return new TextBinder(context, variableSource, divBinder, stateCache);
    }
}
