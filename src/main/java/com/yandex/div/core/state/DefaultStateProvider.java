/*
 * Dagger factory for LayoutParamsProvider, the input StateHolderProvider needs, with no
 * dependencies. There is one lazily created factory instance, which returns a new
 * LayoutParamsProvider on each get().
 */
package com.yandex.div.core.state;

import dagger.internal.Factory;

public final class DefaultStateProvider implements Factory<LayoutParamsProvider> {
  private static final class Holder {
    private static final DefaultStateProvider INSTANCE = new DefaultStateProvider();
  }

  public static DefaultStateProvider getInstance() {
    return DefaultStateProvider.Holder.INSTANCE;
  }

  public static LayoutParamsProvider newInstance() {
    return new LayoutParamsProvider();
  }

  @Override
  public LayoutParamsProvider get() {
    return newInstance();
  }
}
