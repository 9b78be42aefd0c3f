/*
 * Creates a SeparatorBinder from a binder context, a DivRenderer, a DivPatchHandler and a
 * DivStateCache. get() fetches all four from their providers at call time, left to right, and
 * passes them to newInstance, which calls the constructor, so each call returns a new binder. Its
 * inputs match GalleryBinderProvider's exactly, so the two binders share renderer or cache
 * instances only when those providers are scoped.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.actions.handlers.DivPatchHandler;
import com.yandex.div.core.cache.state.DivStateCache;
import com.yandex.div.core.providers.DivRenderer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeparatorBinderProvider implements Factory<SeparatorBinder> {

    private final Provider<DivBinderContext> contextProvider;

    private final Provider<DivRenderer> rendererProvider;

    private final Provider<DivPatchHandler> patchHandlerProvider;

    /**
     * Resolved on each get(), unlike the provider handles that the recycler and scroll factories
     * forward.
     */
    private final Provider<DivStateCache> stateCacheProvider;

    public SeparatorBinderProvider(Provider<DivBinderContext> contextProvider,
                                   Provider<DivRenderer> rendererProvider,
                                   Provider<DivPatchHandler> patchHandlerProvider,
                                   Provider<DivStateCache> stateCacheProvider) {
        this.contextProvider = contextProvider;
        this.rendererProvider = rendererProvider;
        this.patchHandlerProvider = patchHandlerProvider;
        this.stateCacheProvider = stateCacheProvider;
    }

    @Override
    public SeparatorBinder get() {
        return newInstance(
                contextProvider.get(),
                rendererProvider.get(),
                patchHandlerProvider.get(),
                stateCacheProvider.get()
        );
    }

    /**
     * Keeps the four providers; none is called until get().
     */
    public static SeparatorBinderProvider create(Provider<DivBinderContext> contextProvider,
                                                 Provider<DivRenderer> rendererProvider,
                                                 Provider<DivPatchHandler> patchHandlerProvider,
                                                 Provider<DivStateCache> stateCacheProvider) {
        return new SeparatorBinderProvider(
                contextProvider, rendererProvider, patchHandlerProvider, stateCacheProvider
        );
    }

    /**
     * Static construction from ready values, without providers.
     */
    public static SeparatorBinder newInstance(DivBinderContext context,
                                              DivRenderer renderer,
                                              DivPatchHandler patchHandler,
                                              DivStateCache stateCache) {
        return new SeparatorBinder(context, renderer, patchHandler, stateCache);
    }
}
