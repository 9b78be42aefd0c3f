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

/**
 * Builds a DivBinder from thirteen dependency holders. Each get() call builds a new DivBinder, and
 * nothing in this class caches one between calls.
 */
public final class DivBinderFactory implements Factory<DivBinder> {
  private final Provider<DivBinderContext> divBinderContext;
  private final Provider<DivTracker> divTextProvider;
  private final Provider<BindingOptions> divStateProvider;
  private final Provider<DivVariables> divVariables;
  private final Provider<DivCache> divStateCache;
  private final Provider<ContainerState> divActionHandler;
  private final Provider<VisibilityState> divVisibilityChecker;
  private final Provider<DivStateStore> divExtensions;
  private final Provider<DivPatchCache> divPreloader;
  private final Provider<DivScopeHolder> divFocusTracker;
  private final Provider<DivVariableController> divTooltipController;
  private final Provider<DivStateCache> divState;
  private final Provider<DivPatchHandler> divDataRecorder;

  /**
   * Only stores the holders. None of them is called until get(), so constructing the factory
   * resolves no dependency.
   */
  public DivBinderFactory(
      Provider<DivBinderContext> divBinderContext,
      Provider<DivTracker> divTextProvider,
      Provider<BindingOptions> divStateProvider,
      Provider<DivVariables> divVariables,
      Provider<DivCache> divStateCache,
      Provider<ContainerState> divActionHandler,
      Provider<VisibilityState> divVisibilityChecker,
      Provider<DivStateStore> divExtensions,
      Provider<DivPatchCache> divPreloader,
      Provider<DivScopeHolder> divFocusTracker,
      Provider<DivVariableController> divTooltipController,
      Provider<DivStateCache> divState,
      Provider<DivPatchHandler> divDataRecorder) {
    this.divBinderContext = divBinderContext;
    this.divTextProvider = divTextProvider;
    this.divStateProvider = divStateProvider;
    this.divVariables = divVariables;
    this.divStateCache = divStateCache;
    this.divActionHandler = divActionHandler;
    this.divVisibilityChecker = divVisibilityChecker;
    this.divExtensions = divExtensions;
    this.divPreloader = divPreloader;
    this.divFocusTracker = divFocusTracker;
    this.divTooltipController = divTooltipController;
    this.divState = divState;
    this.divDataRecorder = divDataRecorder;
  }

  @Override
  public DivBinder get() {
    // Every holder is resolved here except divStateProvider, which is passed on unresolved.
    // DivBinder therefore receives that holder rather than a BindingOptions value, and DivBinder
    // decides when and how often to resolve it.
    return newInstance(
        divBinderContext.get(),
        divTextProvider.get(),
        divStateProvider,
        divVariables.get(),
        divStateCache.get(),
        divActionHandler.get(),
        divVisibilityChecker.get(),
        divExtensions.get(),
        divPreloader.get(),
        divFocusTracker.get(),
        divTooltipController.get(),
        divState.get(),
        divDataRecorder.get());
  }

  /**
   * Static counterpart of the constructor. It adds no checks and no caching.
   */
  public static DivBinderFactory create(
      Provider<DivBinderContext> divBinderContext,
      Provider<DivTracker> divTextProvider,
      Provider<BindingOptions> divStateProvider,
      Provider<DivVariables> divVariables,
      Provider<DivCache> divStateCache,
      Provider<ContainerState> divActionHandler,
      Provider<VisibilityState> divVisibilityChecker,
      Provider<DivStateStore> divExtensions,
      Provider<DivPatchCache> divPreloader,
      Provider<DivScopeHolder> divFocusTracker,
      Provider<DivVariableController> divTooltipController,
      Provider<DivStateCache> divState,
      Provider<DivPatchHandler> divDataRecorder) {
    return new DivBinderFactory(
        divBinderContext,
        divTextProvider,
        divStateProvider,
        divVariables,
        divStateCache,
        divActionHandler,
        divVisibilityChecker,
        divExtensions,
        divPreloader,
        divFocusTracker,
        divTooltipController,
        divState,
        divDataRecorder);
  }

  /**
   * Builds a DivBinder from values that are already resolved, bypassing the holders, except for
   * the BindingOptions holder. Argument order must match DivBinder's constructor. Parameter names
   * do not follow their types (divTextProvider is a DivTracker, divActionHandler a
   * ContainerState), so match arguments by position and type.
   */
  public static DivBinder newInstance(
      DivBinderContext divBinderContext,
      DivTracker divTextProvider,
      Provider<BindingOptions> divStateProvider,
      DivVariables divVariables,
      DivCache divStateCache,
      ContainerState divActionHandler,
      VisibilityState divVisibilityChecker,
      DivStateStore divExtensions,
      DivPatchCache divPreloader,
      DivScopeHolder divFocusTracker,
      DivVariableController divTooltipController,
      DivStateCache divState,
      DivPatchHandler divDataRecorder) {
    return new DivBinder(divBinderContext,
        divTextProvider,
        divStateProvider,
        divVariables,
        divStateCache,
        divActionHandler,
        divVisibilityChecker,
        divExtensions,
        divPreloader,
        divFocusTracker,
        divTooltipController,
        divState,
        divDataRecorder);
  }
}
