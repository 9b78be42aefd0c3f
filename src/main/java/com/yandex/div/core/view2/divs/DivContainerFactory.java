/*
 * Supplies DivContainer objects built from a binder context, a renderer, a variable source and an
 * enabled flag, each taken from its own holder. get() resolves all four on every call, and
 * newInstance passes them to the DivContainer constructor in the same order with no further
 * checks. The flag is read fresh each time, so containers built at different moments can get
 * different values.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.variable.DivVariableSource;
import com.yandex.div.core.providers.DivRenderer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DivContainerFactory implements Factory<DivContainer> {
  private final Provider<DivBinderContext> contextProvider;
  private final Provider<DivRenderer> rendererProvider;
  private final Provider<DivVariableSource> variableSourceProvider;
  /**
   * Holds a boxed Boolean; it is unboxed only when get() calls newInstance.
   */
  private final Provider<Boolean> isEnabledProvider;

  public DivContainerFactory(
      Provider<DivBinderContext> contextProvider,
      Provider<DivRenderer> rendererProvider,
      Provider<DivVariableSource> variableSourceProvider,
      Provider<Boolean> isEnabledProvider) {
    this.contextProvider = contextProvider;
    this.rendererProvider = rendererProvider;
    this.variableSourceProvider = variableSourceProvider;
    this.isEnabledProvider = isEnabledProvider;
  }

  @Override
  public DivContainer get() {
    // isEnabledProvider.get() yields a Boolean that is unboxed into newInstance's boolean parameter.
    // A null from that holder throws NullPointerException here.
    return newInstance(
        contextProvider.get(),
        rendererProvider.get(),
        variableSourceProvider.get(),
        isEnabledProvider.get());
  }

  public static DivContainerFactory create(
      Provider<DivBinderContext> contextProvider,
      Provider<DivRenderer> rendererProvider,
      Provider<DivVariableSource> variableSourceProvider,
      Provider<Boolean> isEnabledProvider) {
    return new DivContainerFactory(contextProvider, rendererProvider, variableSourceProvider, isEnabledProvider);
  }

  public static DivContainer newInstance(
      DivBinderContext context,
      DivRenderer renderer,
      DivVariableSource variableSource,
      boolean isEnabled) {
    // A constructor never returns null, so no null check follows; a null context, renderer or
    // variable source is passed on as it is.
    return new DivContainer(context, renderer, variableSource, isEnabled);
  }
}
