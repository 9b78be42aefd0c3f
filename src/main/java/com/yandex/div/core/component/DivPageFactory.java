package com.yandex.div.core.component;

import com.yandex.div.core.ActionBinder;
import com.yandex.div.core.DivViewBinder;
import com.yandex.div.core.DivPageConfig;
import com.yandex.div.core.focus.DivFocusTracker;
import com.yandex.div.core.providers.DivConfigProvider;

import d.b.c_2;
import d.b.e_2;

import e.a.a_2;

/**
 * Builds a DivPageConfig through ComponentHolder.providePageConfig on each get(). Names do not
 * follow types: divStateProvider holds an ActionBinder, divFactory a DivViewBinder and
 * divTextProvider a DivFocusTracker.
 */
public final class DivPageFactory implements c_2<DivPageConfig> {
    private final a_2<DivConfigProvider> divConfigProvider;
    private final a_2<ActionBinder> divStateProvider;
    private final a_2<DivViewBinder> divFactory;
    private final a_2<DivFocusTracker> divTextProvider;

    public DivPageFactory(a_2<DivConfigProvider> divConfigProvider, a_2<ActionBinder> divStateProvider, a_2<DivViewBinder> divFactory, a_2<DivFocusTracker> divTextProvider) {
        this.divConfigProvider = divConfigProvider;
        this.divStateProvider = divStateProvider;
        this.divFactory = divFactory;
        this.divTextProvider = divTextProvider;
    }

    @Override
    public DivPageConfig get() {
        return newInstance(this.divConfigProvider.get(), this.divStateProvider.get(), this.divFactory.get(), this.divTextProvider.get());
    }

    public static DivPageFactory create(a_2<DivConfigProvider> divConfigProvider, a_2<ActionBinder> divStateProvider, a_2<DivViewBinder> divFactory, a_2<DivFocusTracker> divTextProvider) {
        return new DivPageFactory(divConfigProvider, divStateProvider, divFactory, divTextProvider);
    }

    public static DivPageConfig newInstance(DivConfigProvider divConfigProvider, ActionBinder divStateProvider, DivViewBinder divFactory, DivFocusTracker divTextProvider) {
        // providePageConfig accepts null for the ActionBinder and the DivViewBinder. Its result
        // passes through e_2.d before being returned.
        return e_2.d(ComponentHolder.providePageConfig(divConfigProvider, divStateProvider, divFactory, divTextProvider));
    }
}
