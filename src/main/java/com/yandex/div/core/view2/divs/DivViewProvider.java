/*
 * Builds a DivViewHolder from the binder context, a view creator, an action binder, a view binder
 * and a focus tracker. get() calls the five providers once each, left to right, and passes the
 * results straight to newInstance. It keeps no reference to what it returns, so each call gives a
 * new DivViewHolder, the type that ViewBindingContext keeps in its divBinder field.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.ActionBinder;
import com.yandex.div.core.DivViewBinder;
import com.yandex.div.core.DivViewCreator;
import com.yandex.div.core.focus.DivFocusTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DivViewProvider implements Factory<DivViewHolder> {

    private final Provider<DivBinderContext> contextProvider;

    private final Provider<DivViewCreator> viewCreatorProvider;

    /**
     * ActionBinder here is the com.yandex.div.core type, distinct from the ActionBinderHolder that
     * ActionBinderProvider builds.
     */
    private final Provider<ActionBinder> actionBinderProvider;

    private final Provider<DivViewBinder> viewBinderProvider;

    /**
     * The same DivFocusTracker type also feeds RootBinderProvider, so whether both sides share one
     * tracker depends on this provider's scope.
     */
    private final Provider<DivFocusTracker> focusTrackerProvider;

    public DivViewProvider(Provider<DivBinderContext> contextProvider,
                           Provider<DivViewCreator> viewCreatorProvider,
                           Provider<ActionBinder> actionBinderProvider,
                           Provider<DivViewBinder> viewBinderProvider,
                           Provider<DivFocusTracker> focusTrackerProvider) {
        this.contextProvider = contextProvider;
        this.viewCreatorProvider = viewCreatorProvider;
        this.actionBinderProvider = actionBinderProvider;
        this.viewBinderProvider = viewBinderProvider;
        this.focusTrackerProvider = focusTrackerProvider;
    }

    @Override
    public DivViewHolder get() {
        return newInstance(
                contextProvider.get(),
                viewCreatorProvider.get(),
                actionBinderProvider.get(),
                viewBinderProvider.get(),
                focusTrackerProvider.get()
        );
    }

    /**
     * Holds the providers only; nothing is resolved until get().
     */
    public static DivViewProvider create(Provider<DivBinderContext> contextProvider,
                                         Provider<DivViewCreator> viewCreatorProvider,
                                         Provider<ActionBinder> actionBinderProvider,
                                         Provider<DivViewBinder> viewBinderProvider,
                                         Provider<DivFocusTracker> focusTrackerProvider) {
        return new DivViewProvider(
                contextProvider,
                viewCreatorProvider,
                actionBinderProvider,
                viewBinderProvider,
                focusTrackerProvider
        );
    }

    /**
     * Direct construction path; argument order mirrors get() and the DivViewHolder constructor.
     */
    public static DivViewHolder newInstance(DivBinderContext context,
                                            DivViewCreator viewCreator,
                                            ActionBinder actionBinder,
                                            DivViewBinder viewBinder,
                                            DivFocusTracker focusTracker) {
        return new DivViewHolder(
                context, viewCreator, actionBinder, viewBinder, focusTracker
        );
    }
}
