package com.yandex.div.core.view2.divs;

import d.b.c_2;

import e.a.a_2;

/**
 * Builds a new DivTextBinder on each get(), resolving the ContainerState holder every time.
 */
public final class DivTextBinderFactory implements c_2<DivTextBinder> {
  private final a_2<ContainerState> divContextProvider;

  public DivTextBinderFactory(a_2<ContainerState> divContextProvider) {
    this.divContextProvider = divContextProvider;
  }

  @Override
  public DivTextBinder get() {
    return newInstance(divContextProvider.get());
  }

  public static DivTextBinderFactory create(a_2<ContainerState> divContextProvider) {
    return new DivTextBinderFactory(divContextProvider);
  }

  public static DivTextBinder newInstance(ContainerState divContext) {
    return new DivTextBinder(divContext);
  }
}
