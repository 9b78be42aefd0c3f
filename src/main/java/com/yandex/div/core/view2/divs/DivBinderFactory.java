/*
 * Supplies DivBinder objects from thirteen dependencies that cover tracking, binding options,
 * variables, caches, container and visibility state, and patching. Each dependency arrives as a
 * holder in the constructor. get() resolves twelve of them and passes the BindingOptions holder
 * itself, and newInstance then calls the DivBinder constructor with the same thirteen in the same
 * order. The holders are kept for the factory's lifetime and resolved again on every get(), so
 * whether two binders share a dependency is decided by that dependency's holder, not by this
 * factory.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.preload.DivPatchCache;
import com.yandex.div.core.preload.DivStateStore;
import com.yandex.div.core.ui.patch.DivPatchHandler;
import com.yandex.div.core.cache.DivCache;
import com.yandex.div.core.cache.state.DivStateCache;
import com.yandex.div.core.DivScopeHolder;
import com.yandex.div.core.providers.BindingOptions;
import com.yandex.div.core.providers.DivTracker;
import com.yandex.div.core.providers.DivVariableController;
import com.yandex.div.variables.DivVariables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DivBinderFactory implements Factory<DivBinder> {
  /**
   * The holders are stored unresolved and are called only from get().
   */
  private final Provider<DivBinderContext> contextProvider;
  private final Provider<DivTracker> trackerProvider;
  /**
   * The only holder whose Provider itself reaches DivBinder, instead of a resolved value.
   */
  private final Provider<BindingOptions> optionsProvider;
  private final Provider<DivVariables> variablesProvider;
  private final Provider<DivCache> cacheProvider;
  private final Provider<ContainerState> containerStateProvider;
  private final Provider<VisibilityState> visibilityStateProvider;
  private final Provider<DivStateStore> stateStoreProvider;
  private final Provider<DivPatchCache> patchCacheProvider;
  private final Provider<DivScopeHolder> scopeHolderProvider;
  private final Provider<DivVariableController> variableControllerProvider;
  private final Provider<DivStateCache> stateCacheProvider;
  private final Provider<DivPatchHandler> patchHandlerProvider;

  /**
   * Only stores the holders; nothing is resolved or null-checked until get().
   */
  public DivBinderFactory(
      Provider<DivBinderContext> contextProvider,
      Provider<DivTracker> trackerProvider,
      Provider<BindingOptions> optionsProvider,
      Provider<DivVariables> variablesProvider,
      Provider<DivCache> cacheProvider,
      Provider<ContainerState> containerStateProvider,
      Provider<VisibilityState> visibilityStateProvider,
      Provider<DivStateStore> stateStoreProvider,
      Provider<DivPatchCache> patchCacheProvider,
      Provider<DivScopeHolder> scopeHolderProvider,
      Provider<DivVariableController> variableControllerProvider,
      Provider<DivStateCache> stateCacheProvider,
      Provider<DivPatchHandler> patchHandlerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.optionsProvider = optionsProvider;
    this.variablesProvider = variablesProvider;
    this.cacheProvider = cacheProvider;
    this.containerStateProvider = containerStateProvider;
    this.visibilityStateProvider = visibilityStateProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.patchCacheProvider = patchCacheProvider;
    this.scopeHolderProvider = scopeHolderProvider;
    this.variableControllerProvider = variableControllerProvider;
    this.stateCacheProvider = stateCacheProvider;
    this.patchHandlerProvider = patchHandlerProvider;
  }

  @Override
  public DivBinder get() {
    // Every holder is resolved here except optionsProvider, which is passed on unresolved.
    // DivBinder therefore receives that holder rather than a BindingOptions value, and DivBinder
    // decides when and how often to resolve it.
    return newInstance(
        contextProvider.get(),
        trackerProvider.get(),
        optionsProvider,
        variablesProvider.get(),
        cacheProvider.get(),
        containerStateProvider.get(),
        visibilityStateProvider.get(),
        stateStoreProvider.get(),
        patchCacheProvider.get(),
        scopeHolderProvider.get(),
        variableControllerProvider.get(),
        stateCacheProvider.get(),
        patchHandlerProvider.get());
  }

  public static DivBinderFactory create(
      Provider<DivBinderContext> contextProvider,
      Provider<DivTracker> trackerProvider,
      Provider<BindingOptions> optionsProvider,
      Provider<DivVariables> variablesProvider,
      Provider<DivCache> cacheProvider,
      Provider<ContainerState> containerStateProvider,
      Provider<VisibilityState> visibilityStateProvider,
      Provider<DivStateStore> stateStoreProvider,
      Provider<DivPatchCache> patchCacheProvider,
      Provider<DivScopeHolder> scopeHolderProvider,
      Provider<DivVariableController> variableControllerProvider,
      Provider<DivStateCache> stateCacheProvider,
      Provider<DivPatchHandler> patchHandlerProvider) {
    // create takes the same thirteen holders in the same order and just calls the constructor.
    return new DivBinderFactory(
        contextProvider,
        trackerProvider,
        optionsProvider,
        variablesProvider,
        cacheProvider,
        containerStateProvider,
        visibilityStateProvider,
        stateStoreProvider,
        patchCacheProvider,
        scopeHolderProvider,
        variableControllerProvider,
        stateCacheProvider,
        patchHandlerProvider);
  }

  /**
   * Builds a DivBinder from values that are already resolved, bypassing the holders, except for
   * the BindingOptions holder. Argument order must match DivBinder's constructor.
   */
  public static DivBinder newInstance(
      DivBinderContext divBinderContext,
      DivTracker tracker,
      Provider<BindingOptions> optionsProvider,
      DivVariables divVariables,
      DivCache cache,
      ContainerState containerState,
      VisibilityState visibilityState,
      DivStateStore stateStore,
      DivPatchCache patchCache,
      DivScopeHolder scopeHolder,
      DivVariableController variableController,
      DivStateCache stateCache,
      DivPatchHandler patchHandler) {
    // A constructor never returns null, so no null check follows; any null argument is passed on
    // unchecked.
    return new DivBinder(divBinderContext,
        tracker,
        optionsProvider,
        divVariables,
        cache,
        containerState,
        visibilityState,
        stateStore,
        patchCache,
        scopeHolder,
        variableController,
        stateCache,
        patchHandler);
  }
}
