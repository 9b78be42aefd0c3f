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

import d.b.c_2;

import e.a.a_2;

/**
 * Builds a DivBinder from thirteen dependency holders. Each get() call builds a new DivBinder, and
 * nothing in this class caches one between calls.
 */
public final class DivBinderFactory implements c_2<DivBinder> {
  private final a_2<DivBinderContext> divBinderContext;
  private final a_2<DivTracker> divTextProvider;
  private final a_2<BindingOptions> divStateProvider;
  private final a_2<DivVariables> divVariables;
  private final a_2<DivCache> divStateCache;
  private final a_2<ContainerState> divActionHandler;
  private final a_2<VisibilityState> divVisibilityChecker;
  private final a_2<DivStateStore> divExtensions;
  private final a_2<DivPatchCache> divPreloader;
  private final a_2<DivScopeHolder> divFocusTracker;
  private final a_2<DivVariableController> divTooltipController;
  private final a_2<DivStateCache> divState;
  private final a_2<DivPatchHandler> divDataRecorder;

  /**
   * Only stores the holders. None of them is called until get(), so constructing the factory
   * resolves no dependency.
   */
  public DivBinderFactory(
      a_2<DivBinderContext> divBinderContext,
      a_2<DivTracker> divTextProvider,
      a_2<BindingOptions> divStateProvider,
      a_2<DivVariables> divVariables,
      a_2<DivCache> divStateCache,
      a_2<ContainerState> divActionHandler,
      a_2<VisibilityState> divVisibilityChecker,
      a_2<DivStateStore> divExtensions,
      a_2<DivPatchCache> divPreloader,
      a_2<DivScopeHolder> divFocusTracker,
      a_2<DivVariableController> divTooltipController,
      a_2<DivStateCache> divState,
      a_2<DivPatchHandler> divDataRecorder) {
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
    // Every holder is resolved here except divStateProvider, which is passed on as the a_2 itself.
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
      a_2<DivBinderContext> divBinderContext,
      a_2<DivTracker> divTextProvider,
      a_2<BindingOptions> divStateProvider,
      a_2<DivVariables> divVariables,
      a_2<DivCache> divStateCache,
      a_2<ContainerState> divActionHandler,
      a_2<VisibilityState> divVisibilityChecker,
      a_2<DivStateStore> divExtensions,
      a_2<DivPatchCache> divPreloader,
      a_2<DivScopeHolder> divFocusTracker,
      a_2<DivVariableController> divTooltipController,
      a_2<DivStateCache> divState,
      a_2<DivPatchHandler> divDataRecorder) {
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
      a_2<BindingOptions> divStateProvider,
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
