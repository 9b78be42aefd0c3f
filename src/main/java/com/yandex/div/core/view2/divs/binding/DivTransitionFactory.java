package com.yandex.div.core.view2.divs.binding;

import com.yandex.div.core.ActionBinder;
import com.yandex.div.core.DivViewBinder;
import com.yandex.div.core.focus.DivFocusTracker;
import com.yandex.div.core.providers.BindingScope;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DivTransition on each get(). Names do not follow types: viewPool holds a
 * BindingScope, divConfig an ActionBinder, divAnimator a DivViewBinder and divViewIdProvider a
 * DivFocusTracker.
 */
public final class DivTransitionFactory implements Factory<DivTransition> {
    private final Provider<BindingScope> viewPool;
    private final Provider<ActionBinder> divConfig;
    private final Provider<DivViewBinder> divAnimator;
    private final Provider<DivFocusTracker> divViewIdProvider;

    public DivTransitionFactory(Provider<BindingScope> viewPool, Provider<ActionBinder> divConfig, Provider<DivViewBinder> divAnimator, Provider<DivFocusTracker> divViewIdProvider) {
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

    public static DivTransitionFactory create(Provider<BindingScope> viewPool, Provider<ActionBinder> divConfig, Provider<DivViewBinder> divAnimator, Provider<DivFocusTracker> divViewIdProvider) {
        return new DivTransitionFactory(viewPool, divConfig, divAnimator, divViewIdProvider);
    }

    public static DivTransition newInstance(BindingScope viewPool, ActionBinder divConfig, DivViewBinder divAnimator, DivFocusTracker divViewIdProvider) {
        return new DivTransition(viewPool, divConfig, divAnimator, divViewIdProvider);
    }
}
