package com.yandex.div.core.view2.divs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DivTextBinder on each get(), resolving the ContainerState holder every time.
 */
public final class DivTextBinderFactory implements Factory<DivTextBinder> {
  private final Provider<ContainerState> divContextProvider;

  public DivTextBinderFactory(Provider<ContainerState> divContextProvider) {
    this.divContextProvider = divContextProvider;
  }

  @Override
  public DivTextBinder get() {
    return newInstance(divContextProvider.get());
  }

  public static DivTextBinderFactory create(Provider<ContainerState> divContextProvider) {
    return new DivTextBinderFactory(divContextProvider);
  }

  public static DivTextBinder newInstance(ContainerState divContext) {
    return new DivTextBinder(divContext);
  }
}
