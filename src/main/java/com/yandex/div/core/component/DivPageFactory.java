/*
 * Supplies DivPageConfig objects from a config provider, an action binder, a view binder and a
 * focus tracker, each taken from its own holder. get() resolves the four holders in constructor
 * order and passes them to newInstance, which delegates to ComponentHolder.providePageConfig and
 * null-checks the result. The factory keeps no state of its own beyond the four holders.
 */
package com.yandex.div.core.component;

import com.yandex.div.core.ActionBinder;
import com.yandex.div.core.DivViewBinder;
import com.yandex.div.core.DivPageConfig;
import com.yandex.div.core.focus.DivFocusTracker;
import com.yandex.div.core.providers.DivConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a DivPageConfig through ComponentHolder.providePageConfig on each get().
 */
public final class DivPageFactory implements Factory<DivPageConfig> {
    /**
     * The holders are stored unresolved; they are resolved only in get(), once per call.
     */
    private final Provider<DivConfigProvider> divConfigProvider;
    private final Provider<ActionBinder> actionBinderProvider;
    private final Provider<DivViewBinder> viewBinderProvider;
    private final Provider<DivFocusTracker> focusTrackerProvider;

    public DivPageFactory(Provider<DivConfigProvider> divConfigProvider, Provider<ActionBinder> actionBinderProvider, Provider<DivViewBinder> viewBinderProvider, Provider<DivFocusTracker> focusTrackerProvider) {
        this.divConfigProvider = divConfigProvider;
        this.actionBinderProvider = actionBinderProvider;
        this.viewBinderProvider = viewBinderProvider;
        this.focusTrackerProvider = focusTrackerProvider;
    }

    @Override
    public DivPageConfig get() {
        // A null action binder or view binder from its holder is passed through as is; a null
        // config provider or focus tracker is not checked here either.
        return newInstance(this.divConfigProvider.get(), this.actionBinderProvider.get(), this.viewBinderProvider.get(), this.focusTrackerProvider.get());
    }

    /**
     * Same as calling the constructor; nothing is resolved at creation time.
     */
    public static DivPageFactory create(Provider<DivConfigProvider> divConfigProvider, Provider<ActionBinder> actionBinderProvider, Provider<DivViewBinder> viewBinderProvider, Provider<DivFocusTracker> focusTrackerProvider) {
        return new DivPageFactory(divConfigProvider, actionBinderProvider, viewBinderProvider, focusTrackerProvider);
    }

    public static DivPageConfig newInstance(DivConfigProvider divConfigProvider, ActionBinder actionBinder, DivViewBinder viewBinder, DivFocusTracker focusTracker) {
        // providePageConfig accepts null for the ActionBinder and the DivViewBinder. Its result
        // passes through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(ComponentHolder.providePageConfig(divConfigProvider, actionBinder, viewBinder, focusTracker));
    }
}
