/*
 * Dagger factory that pairs an Android Context with a DivView to make a new DivContext on each
 * get(). DivView is the type DefaultViewProvider creates, and that factory returns a new view
 * object on every call.
 */
package com.yandex.div.core.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextProvider implements Factory<DivContext> {
  private final Provider<Context> contextProvider;

  private final Provider<DivView> viewProvider;

  public ContextProvider(Provider<Context> contextProvider, Provider<DivView> viewProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  public static ContextProvider create(Provider<Context> contextProvider,
      Provider<DivView> viewProvider) {
    return new ContextProvider(contextProvider, viewProvider);
  }

  public static DivContext newInstance(Context context, DivView view) {
    return new DivContext(context, view);
  }

  @Override
  public DivContext get() {
    return newInstance(contextProvider.get(), viewProvider.get());
  }
}
