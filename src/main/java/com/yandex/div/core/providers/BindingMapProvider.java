/*
 * Dagger factory that builds a DivRenderer from a String-keyed map of DivAnimationRunner instances
 * plus one separate DivAnimationRunner. Both are resolved on each get().
 */
package com.yandex.div.core.providers;

import com.yandex.div.core.animations.DivAnimationRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

public final class BindingMapProvider implements Factory<DivRenderer> {
  /**
   * The bounded wildcard lets a map whose values are declared as a DivAnimationRunner subtype be
   * supplied. A plain Map<String, DivAnimationRunner> type would reject such a map at compile
   * time.
   */
  private final Provider<Map<String, ? extends DivAnimationRunner>> mapProvider;

  private final Provider<DivAnimationRunner> animationRunnerProvider;

  public BindingMapProvider(Provider<Map<String, ? extends DivAnimationRunner>> mapProvider,
      Provider<DivAnimationRunner> animationRunnerProvider) {
    this.mapProvider = mapProvider;
    this.animationRunnerProvider = animationRunnerProvider;
  }

  public static BindingMapProvider create(
      Provider<Map<String, ? extends DivAnimationRunner>> mapProvider,
      Provider<DivAnimationRunner> animationRunnerProvider) {
    return new BindingMapProvider(mapProvider, animationRunnerProvider);
  }

  public static DivRenderer newInstance(Map<String, ? extends DivAnimationRunner> animationRunners,
      DivAnimationRunner animationRunner) {
    return new DivRenderer(animationRunners, animationRunner);
  }

  @Override
  public DivRenderer get() {
    return newInstance(mapProvider.get(), animationRunnerProvider.get());
  }
}
