/*
 * Creates a RecyclerBinder from six inputs. get() resolves the binder context, state store, patch
 * cache and state cache at once, but passes the DivTracker and BindingOptions providers through
 * unresolved, so the binder holds handles it can query whenever it needs a tracker or options.
 * Each call constructs a new binder, and nothing is stored apart from the six providers.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.patch.DivPatchCache;
import com.yandex.div.core.patch.DivStateStore;
import com.yandex.div.core.cache.state.DivStateCache;
import com.yandex.div.core.providers.BindingOptions;
import com.yandex.div.core.providers.DivTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecyclerBinderProvider implements Factory<RecyclerBinder> {

    private final Provider<DivBinderContext> contextProvider;

    /**
     * Forwarded as a provider and never called by this factory; how often a tracker is fetched is
     * decided inside RecyclerBinder and by this provider's scope.
     */
    private final Provider<DivTracker> trackerProvider;

    private final Provider<DivStateStore> stateStoreProvider;

    private final Provider<DivPatchCache> patchCacheProvider;

    /**
     * Also forwarded unresolved, as in the container factory, so the binder reads options when it
     * chooses rather than at construction.
     */
    private final Provider<BindingOptions> optionsProvider;

    private final Provider<DivStateCache> stateCacheProvider;

    public RecyclerBinderProvider(Provider<DivBinderContext> contextProvider,
                                  Provider<DivTracker> trackerProvider,
                                  Provider<DivStateStore> stateStoreProvider,
                                  Provider<DivPatchCache> patchCacheProvider,
                                  Provider<BindingOptions> optionsProvider,
                                  Provider<DivStateCache> stateCacheProvider) {
        this.contextProvider = contextProvider;
        this.trackerProvider = trackerProvider;
        this.stateStoreProvider = stateStoreProvider;
        this.patchCacheProvider = patchCacheProvider;
        this.optionsProvider = optionsProvider;
        this.stateCacheProvider = stateCacheProvider;
    }

    @Override
    public RecyclerBinder get() {
        // Mixed arguments: the first, third, fourth and sixth are values fetched left to right;
        // the second and fifth are the provider objects themselves.
        return newInstance(
                contextProvider.get(),
                trackerProvider,
                stateStoreProvider.get(),
                patchCacheProvider.get(),
                optionsProvider,
                stateCacheProvider.get()
        );
    }

    /**
     * Only stores the providers; none is queried here.
     */
    public static RecyclerBinderProvider create(Provider<DivBinderContext> contextProvider,
                                                Provider<DivTracker> trackerProvider,
                                                Provider<DivStateStore> stateStoreProvider,
                                                Provider<DivPatchCache> patchCacheProvider,
                                                Provider<BindingOptions> optionsProvider,
                                                Provider<DivStateCache> stateCacheProvider) {
        return new RecyclerBinderProvider(
                contextProvider,
                trackerProvider,
                stateStoreProvider,
                patchCacheProvider,
                optionsProvider,
                stateCacheProvider
        );
    }

    /**
     * Two parameters are Provider types, so a direct caller must supply providers for the tracker
     * and the options, not plain values.
     */
    public static RecyclerBinder newInstance(DivBinderContext context,
                                             Provider<DivTracker> trackerProvider,
                                             DivStateStore stateStore,
                                             DivPatchCache patchCache,
                                             Provider<BindingOptions> optionsProvider,
                                             DivStateCache stateCache) {
        return new RecyclerBinder(
                context,
                trackerProvider,
                stateStore,
                patchCache,
                optionsProvider,
                stateCache
        );
    }
}
