/*
 * Builds a StyleBinder from the binder context, a variable source, a DivBinder and a state cache,
 * all fetched from providers in that order when get() runs. newInstance calls the constructor
 * directly, so each get() returns a new binder holding those four values. Its inputs and flow
 * match TextBinderProvider's and differ only in the type built.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.cache.state.DivStateCache;
import com.yandex.div.core.variables.DivVariableSource;
import com.yandex.div.core.providers.DivBinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyleBinderProvider implements Factory<StyleBinder> {

    private final Provider<DivBinderContext> contextProvider;

    /**
     * The same DivVariableSource type also feeds ItemProvider, so the style binder and the item
     * holder see one source only if its provider is scoped.
     */
    private final Provider<DivVariableSource> variableSourceProvider;

    /**
     * DivBinder from the providers package, a type distinct from the binders this package builds.
     */
    private final Provider<DivBinder> divBinderProvider;

    private final Provider<DivStateCache> stateCacheProvider;

    public StyleBinderProvider(Provider<DivBinderContext> contextProvider,
                               Provider<DivVariableSource> variableSourceProvider,
                               Provider<DivBinder> divBinderProvider,
                               Provider<DivStateCache> stateCacheProvider) {
        this.contextProvider = contextProvider;
        this.variableSourceProvider = variableSourceProvider;
        this.divBinderProvider = divBinderProvider;
        this.stateCacheProvider = stateCacheProvider;
    }

    @Override
    public StyleBinder get() {
        return newInstance(
                contextProvider.get(),
                variableSourceProvider.get(),
                divBinderProvider.get(),
                stateCacheProvider.get()
        );
    }

    public static StyleBinderProvider create(Provider<DivBinderContext> contextProvider,
                                             Provider<DivVariableSource> variableSourceProvider,
                                             Provider<DivBinder> divBinderProvider,
                                             Provider<DivStateCache> stateCacheProvider) {
        return new StyleBinderProvider(
                contextProvider, variableSourceProvider, divBinderProvider, stateCacheProvider
        );
    }

    /**
     * Static path for callers that already hold the four values.
     */
    public static StyleBinder newInstance(DivBinderContext context,
                                          DivVariableSource variableSource,
                                          DivBinder divBinder,
                                          DivStateCache stateCache) {
        return new StyleBinder(context, variableSource, divBinder, stateCache);
    }
}
