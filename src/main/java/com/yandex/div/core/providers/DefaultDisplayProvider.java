/*
 * Dagger factory for DivDisplay with no dependencies. The factory is a lazily created single
 * instance, while each get() or newInstance() returns a new DivDisplay.
 */
package com.yandex.div.core.providers;

import dagger.internal.Factory;

public final class DefaultDisplayProvider implements Factory<DivDisplay> {
  private static final class Holder {
    private static final DefaultDisplayProvider INSTANCE = new DefaultDisplayProvider();
  }

  public static DefaultDisplayProvider getInstance() {
    return DefaultDisplayProvider.Holder.INSTANCE;
  }

  public static DivDisplay newInstance() {
    return new DivDisplay();
  }

  @Override
  public DivDisplay get() {
    return newInstance();
  }
}
