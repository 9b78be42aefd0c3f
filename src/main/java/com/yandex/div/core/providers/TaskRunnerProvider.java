/*
 * Dagger factory that builds a DivBinder from a DivConfiguration and an ExecutorService, both
 * resolved on each get().
 */
package com.yandex.div.core.providers;

import com.yandex.div.core.DivConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.ExecutorService;

public final class TaskRunnerProvider implements Factory<DivBinder> {
  private final Provider<DivConfiguration> configProvider;

  private final Provider<ExecutorService> executorProvider;

  public TaskRunnerProvider(Provider<DivConfiguration> configProvider,
      Provider<ExecutorService> executorProvider) {
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
  }

  public static TaskRunnerProvider create(Provider<DivConfiguration> configProvider,
      Provider<ExecutorService> executorProvider) {
    return new TaskRunnerProvider(configProvider, executorProvider);
  }

  public static DivBinder newInstance(DivConfiguration configuration,
      ExecutorService executor) {
    // Hands the ExecutorService on exactly as given; this method neither submits tasks to it nor
    // shuts it down.
    return new DivBinder(configuration, executor);
  }

  @Override
  public DivBinder get() {
    return newInstance(configProvider.get(), executorProvider.get());
  }
}
