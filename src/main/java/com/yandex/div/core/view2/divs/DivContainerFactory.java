package com.yandex.div.core.view2.divs;

import com.yandex.div.core.variable.DivVariableSource;
import com.yandex.div.core.providers.DivRenderer;

import d.b.c_2;

import e.a.a_2;

/**
 * Builds a new DivContainer on each get() from three resolved dependencies and an enabled flag.
 */
public final class DivContainerFactory implements c_2<DivContainer> {
  private final a_2<DivBinderContext> divState;
  private final a_2<DivRenderer> divPlaceholder;
  private final a_2<DivVariableSource> divViewPool;
  private final a_2<Boolean> isEnabled;

  public DivContainerFactory(
      a_2<DivBinderContext> divState,
      a_2<DivRenderer> divPlaceholder,
      a_2<DivVariableSource> divViewPool,
      a_2<Boolean> isEnabled) {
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
      a_2<DivBinderContext> divState,
      a_2<DivRenderer> divPlaceholder,
      a_2<DivVariableSource> divViewPool,
      a_2<Boolean> isEnabled) {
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
