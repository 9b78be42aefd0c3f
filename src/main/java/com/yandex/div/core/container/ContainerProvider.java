/*
 * Dagger factory for DivExpressionResolver that combines a Pager, a DivSizeProvider, a
 * DivViewModel, a DivThemeProvider and a DivStateCache. The other four dependencies are resolved,
 * but the Pager is handed over as its Provider. Building a resolver therefore does not build a
 * Pager; the resolver decides if and when to call it.
 */
package com.yandex.div.core.container;

import com.yandex.div.core.DivSizeProvider;
import com.yandex.div.core.DivThemeProvider;
import com.yandex.div.core.providers.DivViewModel;
import com.yandex.div.core.providers.Pager;
import com.yandex.div.core.cache.state.DivStateCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContainerProvider implements Factory<DivExpressionResolver> {
  private final Provider<Pager> pagerProvider;

  private final Provider<DivSizeProvider> sizeProvider;

  private final Provider<DivViewModel> viewModelProvider;

  private final Provider<DivThemeProvider> themeProvider;

  private final Provider<DivStateCache> cacheProvider;

  public ContainerProvider(Provider<Pager> pagerProvider, Provider<DivSizeProvider> sizeProvider,
      Provider<DivViewModel> viewModelProvider, Provider<DivThemeProvider> themeProvider,
      Provider<DivStateCache> cacheProvider) {
    this.pagerProvider = pagerProvider;
    this.sizeProvider = sizeProvider;
    this.viewModelProvider = viewModelProvider;
    this.themeProvider = themeProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ContainerProvider create(Provider<Pager> pagerProvider,
      Provider<DivSizeProvider> sizeProvider, Provider<DivViewModel> viewModelProvider,
      Provider<DivThemeProvider> themeProvider, Provider<DivStateCache> cacheProvider) {
    return new ContainerProvider(pagerProvider, sizeProvider, viewModelProvider, themeProvider,
        cacheProvider);
  }

  /**
   * Takes Provider<Pager> rather than a Pager, so callers of this static method must pass a
   * provider, not a ready instance.
   */
  public static DivExpressionResolver newInstance(Provider<Pager> pagerProvider,
      DivSizeProvider sizeProvider, DivViewModel viewModel, DivThemeProvider themeProvider,
      DivStateCache stateCache) {
    return new DivExpressionResolver(pagerProvider, sizeProvider, viewModel, themeProvider,
        stateCache);
  }

  @Override
  public DivExpressionResolver get() {
    // pagerProvider is passed as is, while the other providers are resolved with get(). Adding
    // .get() to it here would not compile against newInstance's signature.
    return newInstance(pagerProvider, sizeProvider.get(), viewModelProvider.get(),
        themeProvider.get(), cacheProvider.get());
  }
}
