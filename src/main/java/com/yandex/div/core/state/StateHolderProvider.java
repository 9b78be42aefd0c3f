/*
 * Dagger factory that wraps a LayoutParamsProvider in a new StateHolder on each get().
 * LayoutParamsProvider is the type DefaultStateProvider creates.
 */
package com.yandex.div.core.state;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateHolderProvider implements Factory<StateHolder> {
  private final Provider<LayoutParamsProvider> stateProvider;

  public StateHolderProvider(Provider<LayoutParamsProvider> stateProvider) {
    this.stateProvider = stateProvider;
  }

  public static StateHolderProvider create(Provider<LayoutParamsProvider> stateProvider) {
    return new StateHolderProvider(stateProvider);
  }

  /**
   * Here stateProvider is a LayoutParamsProvider value, not a Dagger Provider, and it is passed
   * unchanged to StateHolder.
   */
  public static StateHolder newInstance(LayoutParamsProvider stateProvider) {
    return new StateHolder(stateProvider);
  }

  @Override
  public StateHolder get() {
    return newInstance(stateProvider.get());
  }
}
