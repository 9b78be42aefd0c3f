/*
 * Dagger factory for DivView, the type ContextProvider takes. It is a single lazily created
 * factory that returns a new DivView per call.
 */
package com.yandex.div.core.providers;

import dagger.internal.Factory;

public final class DefaultViewProvider implements Factory<DivView> {
  private static final class Holder {
    private static final DefaultViewProvider INSTANCE = new DefaultViewProvider();
  }

  public static DefaultViewProvider getInstance() {
    return DefaultViewProvider.Holder.INSTANCE;
  }

  public static DivView newInstance() {
    return new DivView();
  }

  @Override
  public DivView get() {
    return newInstance();
  }
}
