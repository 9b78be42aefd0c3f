/*
 * Creates a ScrollBinder from a binder context, a tracker, binding options, a patch cache, a
 * ContainerState and a placeholder. get() resolves five of these at once, in argument order, but
 * hands over the BindingOptions provider itself, so the binder reads options on its own schedule.
 * Unlike RecyclerBinderProvider, it resolves the tracker at get() time, so each scroll binder
 * holds one fixed tracker. Each call yields a new binder.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.patch.DivPatchCache;
import com.yandex.div.core.providers.BindingOptions;
import com.yandex.div.core.providers.DivTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScrollBinderProvider implements Factory<ScrollBinder> {

    private final Provider<DivBinderContext> contextProvider;

    private final Provider<DivTracker> trackerProvider;

    /**
     * Never called by this factory; forwarded as-is to the ScrollBinder constructor.
     */
    private final Provider<BindingOptions> optionsProvider;

    private final Provider<DivPatchCache> patchCacheProvider;

    /**
     * ContainerStateProvider can feed this; if it does, its six providers all run during this
     * get().
     */
    private final Provider<ContainerState> containerStateProvider;

    private final Provider<DivPlaceholder> placeholderProvider;

    public ScrollBinderProvider(Provider<DivBinderContext> contextProvider,
                                Provider<DivTracker> trackerProvider,
                                Provider<BindingOptions> optionsProvider,
                                Provider<DivPatchCache> patchCacheProvider,
                                Provider<ContainerState> containerStateProvider,
                                Provider<DivPlaceholder> placeholderProvider) {
        this.contextProvider = contextProvider;
        this.trackerProvider = trackerProvider;
        this.optionsProvider = optionsProvider;
        this.patchCacheProvider = patchCacheProvider;
        this.containerStateProvider = containerStateProvider;
        this.placeholderProvider = placeholderProvider;
    }

    @Override
    public ScrollBinder get() {
        // The third argument is the provider object; the rest are values fetched left to right.
        return newInstance(
                contextProvider.get(),
                trackerProvider.get(),
                optionsProvider,
                patchCacheProvider.get(),
                containerStateProvider.get(),
                placeholderProvider.get()
        );
    }

    public static ScrollBinderProvider create(Provider<DivBinderContext> contextProvider,
                                              Provider<DivTracker> trackerProvider,
                                              Provider<BindingOptions> optionsProvider,
                                              Provider<DivPatchCache> patchCacheProvider,
                                              Provider<ContainerState> containerStateProvider,
                                              Provider<DivPlaceholder> placeholderProvider) {
        return new ScrollBinderProvider(
                contextProvider,
                trackerProvider,
                optionsProvider,
                patchCacheProvider,
                containerStateProvider,
                placeholderProvider
        );
    }

    /**
     * Options come as a Provider while the tracker is a plain value, so direct callers must match
     * these types.
     */
    public static ScrollBinder newInstance(DivBinderContext context,
                                           DivTracker tracker,
                                           Provider<BindingOptions> optionsProvider,
                                           DivPatchCache patchCache,
                                           ContainerState containerState,
                                           DivPlaceholder placeholder) {
        return new ScrollBinder(
                context, tracker, optionsProvider, patchCache, containerState, placeholder
        );
    }
}
