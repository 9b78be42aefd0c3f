/*
 * Dagger factory for DivController, fed by scope holder, reporter, data holder and VisibilityState
 * providers. ViewModelProvider consumes DivController. That places it beneath DivViewModel, which
 * ContainerProvider in turn passes into DivExpressionResolver.
 */
package com.yandex.div.core.providers;

import com.yandex.div.core.DivDataHolder;
import com.yandex.div.core.DivReporter;
import com.yandex.div.core.DivScopeHolder;
import com.yandex.div.core.view2.divs.VisibilityState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControllerProvider implements Factory<DivController> {
  private final Provider<DivScopeHolder> scopeHolderProvider;

  private final Provider<DivReporter> reporterProvider;

  private final Provider<DivDataHolder> dataHolderProvider;

  private final Provider<VisibilityState> visibilityStateProvider;

  public ControllerProvider(Provider<DivScopeHolder> scopeHolderProvider,
      Provider<DivReporter> reporterProvider, Provider<DivDataHolder> dataHolderProvider,
      Provider<VisibilityState> visibilityStateProvider) {
    this.scopeHolderProvider = scopeHolderProvider;
    this.reporterProvider = reporterProvider;
    this.dataHolderProvider = dataHolderProvider;
    this.visibilityStateProvider = visibilityStateProvider;
  }

  public static ControllerProvider create(Provider<DivScopeHolder> scopeHolderProvider,
      Provider<DivReporter> reporterProvider, Provider<DivDataHolder> dataHolderProvider,
      Provider<VisibilityState> visibilityStateProvider) {
    // Only wraps the four providers; nothing is resolved until get() runs.
    return new ControllerProvider(scopeHolderProvider, reporterProvider, dataHolderProvider, visibilityStateProvider);
  }

  /**
   * Argument order matches DivController's constructor.
   */
  public static DivController newInstance(DivScopeHolder scopeHolder,
      DivReporter reporter, DivDataHolder dataHolder, VisibilityState visibilityState) {
    return new DivController(scopeHolder, reporter, dataHolder, visibilityState);
  }

  @Override
  public DivController get() {
    // Resolves all four providers on every call, left to right in newInstance's order, so each
    // get() yields a new DivController. If one provider throws, the later ones are not called and
    // no controller is built.
    return newInstance(scopeHolderProvider.get(), reporterProvider.get(), dataHolderProvider.get(), visibilityStateProvider.get());
  }
}
