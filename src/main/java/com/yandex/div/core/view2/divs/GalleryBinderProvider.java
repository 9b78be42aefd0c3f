/*
 * Creates a GalleryBinder from a binder context, a DivRenderer, a DivPatchHandler and a
 * DivStateCache. get() pulls each dependency from its provider at call time, in that order, and
 * constructs the binder through newInstance, so every call yields a new binder built on whatever
 * the providers return then. It takes the same four inputs as SeparatorBinderProvider and differs
 * only in the type it builds.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.actions.handlers.DivPatchHandler;
import com.yandex.div.core.cache.state.DivStateCache;
import com.yandex.div.core.providers.DivRenderer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryBinderProvider implements Factory<GalleryBinder> {

    private final Provider<DivBinderContext> contextProvider;

    private final Provider<DivRenderer> rendererProvider;

    private final Provider<DivPatchHandler> patchHandlerProvider;

    /**
     * StateHolderProvider would give a new empty cache on every get(), so binders share cached
     * state only if this provider is scoped.
     */
    private final Provider<DivStateCache> stateCacheProvider;

    public GalleryBinderProvider(Provider<DivBinderContext> contextProvider,
                                 Provider<DivRenderer> rendererProvider,
                                 Provider<DivPatchHandler> patchHandlerProvider,
                                 Provider<DivStateCache> stateCacheProvider) {
        this.contextProvider = contextProvider;
        this.rendererProvider = rendererProvider;
        this.patchHandlerProvider = patchHandlerProvider;
        this.stateCacheProvider = stateCacheProvider;
    }

    @Override
    public GalleryBinder get() {
        return newInstance(
                contextProvider.get(),
                rendererProvider.get(),
                patchHandlerProvider.get(),
                stateCacheProvider.get()
        );
    }

    public static GalleryBinderProvider create(Provider<DivBinderContext> contextProvider,
                                               Provider<DivRenderer> rendererProvider,
                                               Provider<DivPatchHandler> patchHandlerProvider,
                                               Provider<DivStateCache> stateCacheProvider) {
        return new GalleryBinderProvider(
                contextProvider, rendererProvider, patchHandlerProvider, stateCacheProvider
        );
    }

    /**
     * Static path for callers that already hold the four values.
     */
    public static GalleryBinder newInstance(DivBinderContext context,
                                            DivRenderer renderer,
                                            DivPatchHandler patchHandler,
                                            DivStateCache stateCache) {
        return new GalleryBinder(context, renderer, patchHandler, stateCache);
    }
}
