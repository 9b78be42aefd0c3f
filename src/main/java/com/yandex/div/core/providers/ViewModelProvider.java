/*
 * Dagger factory that combines a DivStyle and a DivController into a new DivViewModel on each
 * get(). It consumes what DefaultStyleProvider and ControllerProvider create, and
 * ContainerProvider passes its result into DivExpressionResolver.
 */
package com.yandex.div.core.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelProvider implements Factory<DivViewModel> {
  private final Provider<DivStyle> styleProvider;

  private final Provider<DivController> controllerProvider;

  public ViewModelProvider(Provider<DivStyle> styleProvider,
      Provider<DivController> controllerProvider) {
    this.styleProvider = styleProvider;
    this.controllerProvider = controllerProvider;
  }

  public static ViewModelProvider create(Provider<DivStyle> styleProvider,
      Provider<DivController> controllerProvider) {
    return new ViewModelProvider(styleProvider, controllerProvider);
  }

  public static DivViewModel newInstance(DivStyle style, DivController controller) {
    return new DivViewModel(style, controller);
  }

  @Override
  public DivViewModel get() {
    return newInstance(styleProvider.get(), controllerProvider.get());
  }
}
