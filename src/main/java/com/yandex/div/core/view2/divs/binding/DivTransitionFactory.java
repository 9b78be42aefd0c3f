/*
 * Supplies DivTransition objects from a binding scope, an action binder, a view binder and a focus
 * tracker. get() resolves the four holders in that order, and newInstance passes them straight to
 * the DivTransition constructor. A null from any holder therefore reaches the constructor
 * unchecked.
 */
package com.yandex.div.core.view2.divs.binding;

import com.yandex.div.core.ActionBinder;
import com.yandex.div.core.DivViewBinder;
import com.yandex.div.core.focus.DivFocusTracker;
import com.yandex.div.core.providers.BindingScope;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DivTransition on each get().
 */
public final class DivTransitionFactory implements Factory<DivTransition> {
    /**
     * Takes the same ActionBinder, DivViewBinder and DivFocusTracker types as DivPageFactory, with
     * a BindingScope where that factory has its DivConfigProvider.
     */
    private final Provider<BindingScope> scopeProvider;
    private final Provider<ActionBinder> actionBinderProvider;
    private final Provider<DivViewBinder> viewBinderProvider;
    private final Provider<DivFocusTracker> focusTrackerProvider;

    public DivTransitionFactory(Provider<BindingScope> scopeProvider, Provider<ActionBinder> actionBinderProvider, Provider<DivViewBinder> viewBinderProvider, Provider<DivFocusTracker> focusTrackerProvider) {
        this.scopeProvider = scopeProvider;
        this.actionBinderProvider = actionBinderProvider;
        this.viewBinderProvider = viewBinderProvider;
        this.focusTrackerProvider = focusTrackerProvider;
    }

    @Override
    public DivTransition get() {
        // All four holders are resolved on every call, so each transition gets whatever its
        // holders return at that moment.
        return newInstance(this.scopeProvider.get(), this.actionBinderProvider.get(), this.viewBinderProvider.get(), this.focusTrackerProvider.get());
    }

    public static DivTransitionFactory create(Provider<BindingScope> scopeProvider, Provider<ActionBinder> actionBinderProvider, Provider<DivViewBinder> viewBinderProvider, Provider<DivFocusTracker> focusTrackerProvider) {
        return new DivTransitionFactory(scopeProvider, actionBinderProvider, viewBinderProvider, focusTrackerProvider);
    }

    /**
     * Builds a DivTransition from values already in hand, without any holder.
     */
    public static DivTransition newInstance(BindingScope scope, ActionBinder actionBinder, DivViewBinder viewBinder, DivFocusTracker focusTracker) {
        return new DivTransition(scope, actionBinder, viewBinder, focusTracker);
    }
}
