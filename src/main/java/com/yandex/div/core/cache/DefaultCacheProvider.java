/*
 * Dagger factory for CacheState with no dependencies. It exists as a single factory instance, but
 * every get() or newInstance() returns a new CacheState.
 */
package com.yandex.div.core.cache;

import dagger.internal.Factory;

public final class DefaultCacheProvider implements Factory<CacheState> {
  /**
   * The JVM initializes Holder only on the first getInstance call, which creates the single
   * factory lazily and without explicit locking.
   */
  private static final class Holder {
    private static final DefaultCacheProvider INSTANCE = new DefaultCacheProvider();
  }

  public static DefaultCacheProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static CacheState newInstance() {
    return new CacheState();
  }

  @Override
  public CacheState get() {
    return newInstance();
  }
}
