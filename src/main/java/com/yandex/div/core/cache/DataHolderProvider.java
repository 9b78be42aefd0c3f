/*
 * Dagger factory that pairs a DivDataSource with a CacheState to make a new DataHolder on each
 * get(). CacheState is the type DefaultCacheProvider creates. When that factory supplies
 * stateProvider, each DataHolder receives its own fresh CacheState.
 */
package com.yandex.div.core.cache;

import com.yandex.div.data.DivDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataHolderProvider implements Factory<DataHolder> {
  private final Provider<DivDataSource> dataProvider;

  private final Provider<CacheState> stateProvider;

  public DataHolderProvider(Provider<DivDataSource> dataProvider,
      Provider<CacheState> stateProvider) {
    this.dataProvider = dataProvider;
    this.stateProvider = stateProvider;
  }

  public static DataHolderProvider create(Provider<DivDataSource> dataProvider,
      Provider<CacheState> stateProvider) {
    return new DataHolderProvider(dataProvider, stateProvider);
  }

  public static DataHolder newInstance(DivDataSource dataSource, CacheState cacheState) {
    return new DataHolder(dataSource, cacheState);
  }

  @Override
  public DataHolder get() {
    return newInstance(dataProvider.get(), stateProvider.get());
  }
}
