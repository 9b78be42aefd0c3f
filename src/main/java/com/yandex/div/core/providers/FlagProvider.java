/*
 * Dagger factory that builds a DivRecorder from a single injected Boolean.
 */
package com.yandex.div.core.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagProvider implements Factory<DivRecorder> {
  private final Provider<Boolean> flagProvider;

  public FlagProvider(Provider<Boolean> flagProvider) {
    this.flagProvider = flagProvider;
  }

  public static FlagProvider create(Provider<Boolean> flagProvider) {
    return new FlagProvider(flagProvider);
  }

  public static DivRecorder newInstance(boolean flag) {
    return new DivRecorder(flag);
  }

  @Override
  public DivRecorder get() {
    // The Boolean is unboxed for newInstance, so a provider that returns null throws
    // NullPointerException here.
    return newInstance(flagProvider.get());
  }
}
