/*
 * Dagger factory that builds an ActionBinder from a DivDataHolder and a DivStateCache, taking both
 * from injected providers. The static create and newInstance let callers build the factory, or the
 * binder itself, without going through the graph.
 */
package com.yandex.div.core.binding;

import com.yandex.div.core.DivDataHolder;
import com.yandex.div.core.cache.state.DivStateCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionBinderProvider implements Factory<ActionBinder> {
  private final Provider<DivDataHolder> dataHolderProvider;

  private final Provider<DivStateCache> stateCacheProvider;

  public ActionBinderProvider(Provider<DivDataHolder> dataHolderProvider,
      Provider<DivStateCache> stateCacheProvider) {
    this.dataHolderProvider = dataHolderProvider;
    this.stateCacheProvider = stateCacheProvider;
  }

  public static ActionBinderProvider create(Provider<DivDataHolder> dataHolderProvider,
      Provider<DivStateCache> stateCacheProvider) {
    return new ActionBinderProvider(dataHolderProvider, stateCacheProvider);
  }

  public static ActionBinder newInstance(DivDataHolder dataHolder, DivStateCache stateCache) {
    return new ActionBinder(dataHolder, stateCache);
  }

  @Override
  public ActionBinder get() {
    // Resolves both providers on every call, so each get() yields a new ActionBinder. Whether the
    // holder and cache are shared between binders depends on the providers passed in.
    return newInstance(dataHolderProvider.get(), stateCacheProvider.get());
  }
}
