package com.yandex.div.core.view2.divs.binding;

import com.yandex.div.core.ActionBinder;
import com.yandex.div.core.DivViewBinder;
import com.yandex.div.core.focus.DivFocusTracker;
import com.yandex.div.core.providers.BindingScope;

import d.b.c_2;

import e.a.a_2;

/**
 * Builds a new DivTransition on each get(). Names do not follow types: viewPool holds a
 * BindingScope, divConfig an ActionBinder, divAnimator a DivViewBinder and divViewIdProvider a
 * DivFocusTracker.
 */
public final class DivTransitionFactory implements c_2<DivTransition> {
    private final a_2<BindingScope> viewPool;
    private final a_2<ActionBinder> divConfig;
    private final a_2<DivViewBinder> divAnimator;
    private final a_2<DivFocusTracker> divViewIdProvider;

    public DivTransitionFactory(a_2<BindingScope> viewPool, a_2<ActionBinder> divConfig, a_2<DivViewBinder> divAnimator, a_2<DivFocusTracker> divViewIdProvider) {
        this.viewPool = viewPool;
        this.divConfig = divConfig;
        this.divAnimator = divAnimator;
        this.divViewIdProvider = divViewIdProvider;
    }

    @Override
    public DivTransition get() {
        // All four holders are resolved on every call.
        return newInstance(this.viewPool.get(), this.divConfig.get(), this.divAnimator.get(), this.divViewIdProvider.get());
    }

    public static DivTransitionFactory create(a_2<BindingScope> viewPool, a_2<ActionBinder> divConfig, a_2<DivViewBinder> divAnimator, a_2<DivFocusTracker> divViewIdProvider) {
        return new DivTransitionFactory(viewPool, divConfig, divAnimator, divViewIdProvider);
    }

    public static DivTransition newInstance(BindingScope viewPool, ActionBinder divConfig, DivViewBinder divAnimator, DivFocusTracker divViewIdProvider) {
        return new DivTransition(viewPool, divConfig, divAnimator, divViewIdProvider);
    }
}
