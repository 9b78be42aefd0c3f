/*
 * Dagger factory for DivStyle, the type ViewModelProvider takes. It is a single lazily created
 * factory that returns a new DivStyle per call.
 */
package com.yandex.div.core.providers;

import dagger.internal.Factory;

public final class DefaultStyleProvider implements Factory<DivStyle> {
  private static final class Holder {
    private static final DefaultStyleProvider INSTANCE = new DefaultStyleProvider();
  }

  public static DefaultStyleProvider getInstance() {
    return DefaultStyleProvider.Holder.INSTANCE;
  }

  public static DivStyle newInstance() {
    return new DivStyle();
  }

  @Override
  public DivStyle get() {
    return newInstance();
  }
}
