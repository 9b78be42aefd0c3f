package com.yandex.div.core.component;

import com.yandex.div.internal.config.DivConfig;
import com.yandex.div.internal.config.DivConfigHelper;
import com.yandex.div.internal.config.DivConfigOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Chooses between DivConfigImpl and DivConfigStub by the enabled flag, as
 * ComponentHolder.provideDivConfig does.
 */
public final class DivConfigFactory implements Factory<DivConfig> {
    private final Provider<Boolean> isEnabledProvider;
    private final Provider<DivConfigHelper> configProvider;
    private final Provider<DivConfigOptions> helperProvider;

    public DivConfigFactory(Provider<Boolean> isEnabledProvider, Provider<DivConfigHelper> configProvider, Provider<DivConfigOptions> helperProvider) {
        this.isEnabledProvider = isEnabledProvider;
        this.configProvider = configProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public DivConfig get() {
        // All three holders are resolved even when the flag is false and the helper and options go
        // unused. A null Boolean fails at booleanValue().
        return newInstance(this.isEnabledProvider.get().booleanValue(), this.configProvider.get(), this.helperProvider.get());
    }

    public static DivConfigFactory create(Provider<Boolean> isEnabledProvider, Provider<DivConfigHelper> configProvider, Provider<DivConfigOptions> helperProvider) {
        return new DivConfigFactory(isEnabledProvider, configProvider, helperProvider);
    }

    public static DivConfig newInstance(boolean isEnabled, DivConfigHelper divNavigatorDelegate, DivConfigOptions divAccessibilityConfig) {
        return Preconditions.checkNotNullFromProvides(ComponentHolder.provideDivConfig(isEnabled, divNavigatorDelegate, divAccessibilityConfig));
    }
}
