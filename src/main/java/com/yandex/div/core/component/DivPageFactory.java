package com.yandex.div.core.component;

import com.yandex.div.core.ActionBinder;
import com.yandex.div.core.DivViewBinder;
import com.yandex.div.core.DivPageConfig;
import com.yandex.div.core.focus.DivFocusTracker;
import com.yandex.div.core.providers.DivConfigProvider;

import dagger.internal.Factory;
import d.b.e_2;

import javax.inject.Provider;

/**
 * Builds a DivPageConfig through ComponentHolder.providePageConfig on each get(). Names do not
 * follow types: divStateProvider holds an ActionBinder, divFactory a DivViewBinder and
 * divTextProvider a DivFocusTracker.
 */
public final class DivPageFactory implements Factory<DivPageConfig> {
    private final Provider<DivConfigProvider> divConfigProvider;
    private final Provider<ActionBinder> divStateProvider;
    private final Provider<DivViewBinder> divFactory;
    private final Provider<DivFocusTracker> divTextProvider;

    public DivPageFactory(Provider<DivConfigProvider> divConfigProvider, Provider<ActionBinder> divStateProvider, Provider<DivViewBinder> divFactory, Provider<DivFocusTracker> divTextProvider) {
        this.divConfigProvider = divConfigProvider;
        this.divStateProvider = divStateProvider;
        this.divFactory = divFactory;
        this.divTextProvider = divTextProvider;
    }

    @Override
    public DivPageConfig get() {
        return newInstance(this.divConfigProvider.get(), this.divStateProvider.get(), this.divFactory.get(), this.divTextProvider.get());
    }

    public static DivPageFactory create(Provider<DivConfigProvider> divConfigProvider, Provider<ActionBinder> divStateProvider, Provider<DivViewBinder> divFactory, Provider<DivFocusTracker> divTextProvider) {
        return new DivPageFactory(divConfigProvider, divStateProvider, divFactory, divTextProvider);
    }

    public static DivPageConfig newInstance(DivConfigProvider divConfigProvider, ActionBinder divStateProvider, DivViewBinder divFactory, DivFocusTracker divTextProvider) {
        // providePageConfig accepts null for the ActionBinder and the DivViewBinder. Its result
        // passes through e_2.d before being returned.
        return e_2.d(ComponentHolder.providePageConfig(divConfigProvider, divStateProvider, divFactory, divTextProvider));
    }
}
