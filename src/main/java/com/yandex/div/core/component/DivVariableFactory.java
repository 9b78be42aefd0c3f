/*
 * Supplies a DivVariableBundle by passing an enabled flag and two unresolved holders, one for a
 * DivBundleStore and one for a DivBundleListener, to DivBundleFactory.create. get() resolves only
 * the flag. The store and listener holders go on as they are, so DivBundleFactory decides whether
 * and when to resolve them.
 */
package com.yandex.div.core.component;

import com.yandex.div.core.providers.bundle.DivBundleListener;
import com.yandex.div.core.providers.bundle.DivBundleStore;
import com.yandex.div.core.providers.bundle.DivVariableBundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DivVariableFactory implements Factory<DivVariableBundle> {
    private final Provider<Boolean> isEnabledProvider;
    private final Provider<DivBundleStore> variableProvider;
    private final Provider<DivBundleListener> variableListenerProvider;

    public DivVariableFactory(Provider<Boolean> isEnabledProvider, Provider<DivBundleStore> variableProvider, Provider<DivBundleListener> variableListenerProvider) {
        this.isEnabledProvider = isEnabledProvider;
        this.variableProvider = variableProvider;
        this.variableListenerProvider = variableListenerProvider;
    }

    @Override
    public DivVariableBundle get() {
        // A null flag throws NullPointerException on unboxing; the other two fields are passed as
        // holders, not as values.
        return newInstance(this.isEnabledProvider.get().booleanValue(), this.variableProvider, this.variableListenerProvider);
    }

    public static DivVariableFactory create(Provider<Boolean> isEnabledProvider, Provider<DivBundleStore> variableProvider, Provider<DivBundleListener> variableListenerProvider) {
        return new DivVariableFactory(isEnabledProvider, variableProvider, variableListenerProvider);
    }

    public static DivVariableBundle newInstance(boolean isEnabled, Provider<DivBundleStore> variableProvider, Provider<DivBundleListener> variableListenerProvider) {
        // A null bundle from DivBundleFactory.create fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(DivBundleFactory.create(isEnabled, variableProvider, variableListenerProvider));
    }
}
