package com.yandex.div.core.providers;

import com.yandex.div.core.DivDataHolder;
import com.yandex.div.core.DivReporter;
import com.yandex.div.core.DivScopeHolder;
import com.yandex.div.core.view2.divs.VisibilityState;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DivController, built from a scope holder, reporter, data holder and
 * visibility state.
 */
public final class ControllerProvider implements Factory<DivController> {
  private final Provider<DivScopeHolder> contextProvider;

  private final Provider<DivReporter> reporterProvider;

  private final Provider<DivDataHolder> routerProvider;

  private final Provider<VisibilityState> adapterProvider;

  public ControllerProvider(Provider<DivScopeHolder> contextProvider,
      Provider<DivReporter> reporterProvider, Provider<DivDataHolder> routerProvider,
      Provider<VisibilityState> adapterProvider) {
    this.contextProvider = contextProvider;
    this.reporterProvider = reporterProvider;
    this.routerProvider = routerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static ControllerProvider create(Provider<DivScopeHolder> contextProvider,
      Provider<DivReporter> reporterProvider, Provider<DivDataHolder> routerProvider,
      Provider<VisibilityState> adapterProvider) {
    return new ControllerProvider(contextProvider, reporterProvider, routerProvider, adapterProvider);
  }

  /**
   * Argument order matches DivController's constructor. The field names do not describe the types,
   * so go by type when editing.
   */
  public static DivController newInstance(DivScopeHolder contextProvider,
      DivReporter reporterProvider, DivDataHolder routerProvider, VisibilityState adapterProvider) {
    return new DivController(contextProvider, reporterProvider, routerProvider, adapterProvider);
  }

  @Override
  public DivController get() {
    // All four providers are resolved per call, and a new controller is returned each time unless
    // this factory is wrapped in a scope.
    return newInstance(contextProvider.get(), reporterProvider.get(), routerProvider.get(), adapterProvider.get());
  }
}
