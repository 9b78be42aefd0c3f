package com.yandex.div.core.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for Pager, built from a DivTracker and BindingOptions.
 */
public final class PagerProvider implements Factory<Pager> {
  private final Provider<DivTracker> tabProvider;

  private final Provider<BindingOptions> galleryProvider;

  public PagerProvider(Provider<DivTracker> tabProvider,
      Provider<BindingOptions> galleryProvider) {
    this.tabProvider = tabProvider;
    this.galleryProvider = galleryProvider;
  }

  public static PagerProvider create(Provider<DivTracker> tabProvider,
      Provider<BindingOptions> galleryProvider) {
    return new PagerProvider(tabProvider, galleryProvider);
  }

  /**
   * Static entry point for callers that already hold the tracker and binding options.
   */
  public static Pager newInstance(DivTracker tabProvider, BindingOptions galleryProvider) {
    return new Pager(tabProvider, galleryProvider);
  }

  @Override
  public Pager get() {
    // Building BindingOptions through its provider may construct its whole chain of binders on
    // every call unless that provider is scoped.
    return newInstance(tabProvider.get(), galleryProvider.get());
  }
}
