package com.yandex.div.core.binding;

import com.yandex.div.core.DivDataHolder;
import com.yandex.div.core.cache.state.DivStateCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ActionBinder, combining a DivDataHolder with a DivStateCache.
 */
public final class ActionBinderProvider implements Factory<ActionBinder> {
  private final Provider<DivDataHolder> viewProvider;

  private final Provider<DivStateCache> handlerProvider;

  public ActionBinderProvider(Provider<DivDataHolder> viewProvider,
      Provider<DivStateCache> handlerProvider) {
    this.viewProvider = viewProvider;
    this.handlerProvider = handlerProvider;
  }

  public static ActionBinderProvider create(Provider<DivDataHolder> viewProvider,
      Provider<DivStateCache> handlerProvider) {
    return new ActionBinderProvider(viewProvider, handlerProvider);
  }

  /**
   * Parameter names follow the provider fields. They are passed positionally to ActionBinder in
   * the same order.
   */
  public static ActionBinder newInstance(DivDataHolder viewProvider, DivStateCache handlerProvider) {
    return new ActionBinder(viewProvider, handlerProvider);
  }

  @Override
  public ActionBinder get() {
    // A new ActionBinder is built per call. Whether the two dependencies are shared depends on
    // their own providers' scoping.
    return newInstance(viewProvider.get(), handlerProvider.get());
  }
}
