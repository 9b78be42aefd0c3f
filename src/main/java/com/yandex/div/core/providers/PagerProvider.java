/*
 * Dagger factory that builds a Pager from a DivTracker and a BindingOptions, the types TabProvider
 * and DivStateProvider create. ContainerProvider holds the Pager's Provider unresolved, so this
 * get() runs only when that provider is called.
 */
package com.yandex.div.core.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagerProvider implements Factory<Pager> {
  private final Provider<DivTracker> trackerProvider;

  private final Provider<BindingOptions> optionsProvider;

  public PagerProvider(Provider<DivTracker> trackerProvider,
      Provider<BindingOptions> optionsProvider) {
    this.trackerProvider = trackerProvider;
    this.optionsProvider = optionsProvider;
  }

  public static PagerProvider create(Provider<DivTracker> trackerProvider,
      Provider<BindingOptions> optionsProvider) {
    return new PagerProvider(trackerProvider, optionsProvider);
  }

  public static Pager newInstance(DivTracker tracker, BindingOptions options) {
    return new Pager(tracker, options);
  }

  @Override
  public Pager get() {
    // The tracker is resolved before the options. When DivStateProvider supplies the options, this
    // one call resolves all nineteen of its dependencies.
    return newInstance(trackerProvider.get(), optionsProvider.get());
  }
}
