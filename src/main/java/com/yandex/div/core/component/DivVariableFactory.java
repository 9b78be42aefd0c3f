package com.yandex.div.core.component;

import com.yandex.div.core.providers.bundle.DivBundleListener;
import com.yandex.div.core.providers.bundle.DivBundleStore;
import com.yandex.div.core.providers.bundle.DivVariableBundle;

import d.b.c_2;
import d.b.e_2;

import e.a.a_2;

/**
 * Builds a DivVariableBundle through DivBundleFactory.create on each get().
 */
public final class DivVariableFactory implements c_2<DivVariableBundle> {
    private final a_2<Boolean> isEnabledProvider;
    private final a_2<DivBundleStore> variableProvider;
    private final a_2<DivBundleListener> variableListenerProvider;

    public DivVariableFactory(a_2<Boolean> isEnabledProvider, a_2<DivBundleStore> variableProvider, a_2<DivBundleListener> variableListenerProvider) {
        this.isEnabledProvider = isEnabledProvider;
        this.variableProvider = variableProvider;
        this.variableListenerProvider = variableListenerProvider;
    }

    @Override
    public DivVariableBundle get() {
        // Only the flag is resolved here. The store and listener holders are passed on unresolved,
        // so DivBundleFactory decides whether and when to call them. A null flag fails at
        // booleanValue().
        return newInstance(this.isEnabledProvider.get().booleanValue(), this.variableProvider, this.variableListenerProvider);
    }

    public static DivVariableFactory create(a_2<Boolean> isEnabledProvider, a_2<DivBundleStore> variableProvider, a_2<DivBundleListener> variableListenerProvider) {
        return new DivVariableFactory(isEnabledProvider, variableProvider, variableListenerProvider);
    }

    public static DivVariableBundle newInstance(boolean isEnabled, a_2<DivBundleStore> variableProvider, a_2<DivBundleListener> variableListenerProvider) {
        return e_2.d(DivBundleFactory.create(isEnabled, variableProvider, variableListenerProvider));
    }
}
