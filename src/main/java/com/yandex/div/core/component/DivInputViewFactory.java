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
    private final Provider<DivAnimationRunner> inputProvider;

    public DivInputViewFactory(Provider<DivAnimationRunner> inputProvider) {
        this.inputProvider = inputProvider;
    }

    @Override
    public DivInputView get() {
        return newInstance(this.inputProvider.get());
    }

    public static DivInputViewFactory create(Provider<DivAnimationRunner> inputProvider) {
        return new DivInputViewFactory(inputProvider);
    }

    public static DivInputView newInstance(DivAnimationRunner textFocusTracker) {
        return Preconditions.checkNotNullFromProvides(ComponentHolder.provideDivInputView(textFocusTracker));
    }
}
