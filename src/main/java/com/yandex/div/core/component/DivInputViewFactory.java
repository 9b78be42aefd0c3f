/*
 * Supplies DivInputView objects for injection: the single DivAnimationRunner dependency comes from
 * its holder, and ComponentHolder.provideDivInputView builds the view.
 */
package com.yandex.div.core.component;

import com.yandex.div.internal.widget.input.DivInputView;
import com.yandex.div.core.animation.DivAnimationRunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() creates a new DivInputView around the resolved DivAnimationRunner. The result passes
 * through Preconditions.checkNotNullFromProvides like the other non-null providers.
 */
public final class DivInputViewFactory implements Factory<DivInputView> {
    private final Provider<DivAnimationRunner> animationRunnerProvider;

    public DivInputViewFactory(Provider<DivAnimationRunner> animationRunnerProvider) {
        this.animationRunnerProvider = animationRunnerProvider;
    }

    @Override
    public DivInputView get() {
        // The runner holder is resolved on every call, so whether views share a runner depends on
        // that holder.
        return newInstance(this.animationRunnerProvider.get());
    }

    public static DivInputViewFactory create(Provider<DivAnimationRunner> animationRunnerProvider) {
        return new DivInputViewFactory(animationRunnerProvider);
    }

    public static DivInputView newInstance(DivAnimationRunner animationRunner) {
        return Preconditions.checkNotNullFromProvides(ComponentHolder.provideDivInputView(animationRunner));
    }
}
