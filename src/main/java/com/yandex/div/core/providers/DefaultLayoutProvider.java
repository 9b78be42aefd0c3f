/*
 * Dagger factory for ViewConfig with no dependencies. The factory is a lazily created single
 * instance, while each get() or newInstance() returns a new ViewConfig.
 */
package com.yandex.div.core.providers;

import dagger.internal.Factory;

public final class DefaultLayoutProvider implements Factory<ViewConfig> {
  private static final class Holder {
    private static final DefaultLayoutProvider INSTANCE = new DefaultLayoutProvider();
  }

  public static DefaultLayoutProvider getInstance() {
    return DefaultLayoutProvider.Holder.INSTANCE;
  }

  public static ViewConfig newInstance() {
    return new ViewConfig();
  }

  @Override
  public ViewConfig get() {
    return newInstance();
  }
}
