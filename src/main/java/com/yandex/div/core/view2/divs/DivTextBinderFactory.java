/*
 * Supplies DivTextBinder objects, each built around the ContainerState resolved from the single
 * holder on that call; newInstance lets callers skip the holder and pass a ContainerState
 * directly.
 */
package com.yandex.div.core.view2.divs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DivTextBinderFactory implements Factory<DivTextBinder> {
  private final Provider<ContainerState> containerStateProvider;

  public DivTextBinderFactory(Provider<ContainerState> containerStateProvider) {
    this.containerStateProvider = containerStateProvider;
  }

  @Override
  public DivTextBinder get() {
    return newInstance(containerStateProvider.get());
  }

  public static DivTextBinderFactory create(Provider<ContainerState> containerStateProvider) {
    return new DivTextBinderFactory(containerStateProvider);
  }

  public static DivTextBinder newInstance(ContainerState containerState) {
    return new DivTextBinder(containerState);
  }
}
