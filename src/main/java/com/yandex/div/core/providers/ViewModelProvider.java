package com.yandex.div.core.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DivViewModel, built from a DivStyle and a DivController.
 */
public final class ViewModelProvider implements Factory<DivViewModel> {
  private final Provider<DivStyle> stateProvider;

  private final Provider<DivController> configProvider;

  public ViewModelProvider(Provider<DivStyle> stateProvider,
      Provider<DivController> configProvider) {
    this.stateProvider = stateProvider;
    this.configProvider = configProvider;
  }

  public static ViewModelProvider create(Provider<DivStyle> stateProvider,
      Provider<DivController> configProvider) {
    return new ViewModelProvider(stateProvider, configProvider);
  }

  /**
   * Positional arguments: style first, then controller. Swapping types would not compile, so the
   * order is fixed by DivViewModel's constructor.
   */
  public static DivViewModel newInstance(DivStyle stateProvider, DivController configProvider) {
    return new DivViewModel(stateProvider, configProvider);
  }

  @Override
  public DivViewModel get() {
    // Each call resolves both providers and returns a new view model.
    return newInstance(stateProvider.get(), configProvider.get());
  }
}
