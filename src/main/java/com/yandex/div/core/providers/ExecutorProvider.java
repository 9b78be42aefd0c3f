/*
 * Dagger factory that wraps a DivVariableSource in a new DivExecutor on each get(). The variable
 * source is its only dependency.
 */
package com.yandex.div.core.providers;

import com.yandex.div.core.variables.DivVariableSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExecutorProvider implements Factory<DivExecutor> {
  private final Provider<DivVariableSource> variableSourceProvider;

  public ExecutorProvider(Provider<DivVariableSource> variableSourceProvider) {
    this.variableSourceProvider = variableSourceProvider;
  }

  public static ExecutorProvider create(Provider<DivVariableSource> variableSourceProvider) {
    return new ExecutorProvider(variableSourceProvider);
  }

  public static DivExecutor newInstance(DivVariableSource variableSource) {
    return new DivExecutor(variableSource);
  }

  @Override
  public DivExecutor get() {
    // Resolves the variable source anew on every call, so any sharing between executors comes from
    // the supplied provider.
    return newInstance(variableSourceProvider.get());
  }
}
