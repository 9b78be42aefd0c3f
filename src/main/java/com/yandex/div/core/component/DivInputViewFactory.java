package com.yandex.div.core.component;

import com.yandex.div.internal.widget.input.DivInputView;
import com.yandex.div.core.animation.DivAnimationRunner;

import d.b.c_2;
import d.b.e_2;

import e.a.a_2;

/**
 * Each get() creates a new DivInputView around the resolved DivAnimationRunner. The result passes
 * through e_2.d like the other non-null providers.
 */
public final class DivInputViewFactory implements c_2<DivInputView> {
    private final a_2<DivAnimationRunner> inputProvider;

    public DivInputViewFactory(a_2<DivAnimationRunner> inputProvider) {
        this.inputProvider = inputProvider;
    }

    @Override
    public DivInputView get() {
        return newInstance(this.inputProvider.get());
    }

    public static DivInputViewFactory create(a_2<DivAnimationRunner> inputProvider) {
        return new DivInputViewFactory(inputProvider);
    }

    public static DivInputView newInstance(DivAnimationRunner textFocusTracker) {
        return e_2.d(ComponentHolder.provideDivInputView(textFocusTracker));
    }
}
