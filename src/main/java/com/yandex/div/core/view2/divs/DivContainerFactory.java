package com.yandex.div.core.view2.divs;

import com.yandex.div.core.variable.DivVariableSource;
import com.yandex.div.core.providers.DivRenderer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DivContainer on each get() from three resolved dependencies and an enabled flag.
 */
public final class DivContainerFactory implements Factory<DivContainer> {
  private final Provider<DivBinderContext> divState;
  private final Provider<DivRenderer> divPlaceholder;
  private final Provider<DivVariableSource> divViewPool;
  private final Provider<Boolean> isEnabled;

  public DivContainerFactory(
      Provider<DivBinderContext> divState,
      Provider<DivRenderer> divPlaceholder,
      Provider<DivVariableSource> divViewPool,
      Provider<Boolean> isEnabled) {
    this.divState = divState;
    this.divPlaceholder = divPlaceholder;
    this.divViewPool = divViewPool;
    this.isEnabled = isEnabled;
  }

  @Override
  public DivContainer get() {
    // isEnabled.get() yields a Boolean that is unboxed into newInstance's boolean parameter. A
    // null from that holder throws NullPointerException here.
    return newInstance(
        divState.get(),
        divPlaceholder.get(),
        divViewPool.get(),
        isEnabled.get());
  }

  public static DivContainerFactory create(
      Provider<DivBinderContext> divState,
      Provider<DivRenderer> divPlaceholder,
      Provider<DivVariableSource> divViewPool,
      Provider<Boolean> isEnabled) {
    return new DivContainerFactory(divState, divPlaceholder, divViewPool, isEnabled);
  }

  public static DivContainer newInstance(
      DivBinderContext divState,
      DivRenderer divPlaceholder,
      DivVariableSource divViewPool,
      boolean isEnabled) {
    return new DivContainer(divState, divPlaceholder, divViewPool, isEnabled);
  }
}
