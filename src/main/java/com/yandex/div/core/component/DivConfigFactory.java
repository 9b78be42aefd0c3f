package com.yandex.div.core.component;

import com.yandex.div.internal.config.DivConfig;
import com.yandex.div.internal.config.DivConfigHelper;
import com.yandex.div.internal.config.DivConfigOptions;

import d.b.c_2;
import d.b.e_2;

import e.a.a_2;

/**
 * Chooses between DivConfigImpl and DivConfigStub by the enabled flag, as
 * ComponentHolder.provideDivConfig does.
 */
public final class DivConfigFactory implements c_2<DivConfig> {
    private final a_2<Boolean> isEnabledProvider;
    private final a_2<DivConfigHelper> configProvider;
    private final a_2<DivConfigOptions> helperProvider;

    public DivConfigFactory(a_2<Boolean> isEnabledProvider, a_2<DivConfigHelper> configProvider, a_2<DivConfigOptions> helperProvider) {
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

    public static DivConfigFactory create(a_2<Boolean> isEnabledProvider, a_2<DivConfigHelper> configProvider, a_2<DivConfigOptions> helperProvider) {
        return new DivConfigFactory(isEnabledProvider, configProvider, helperProvider);
    }

    public static DivConfig newInstance(boolean isEnabled, DivConfigHelper divNavigatorDelegate, DivConfigOptions divAccessibilityConfig) {
        return e_2.d(ComponentHolder.provideDivConfig(isEnabled, divNavigatorDelegate, divAccessibilityConfig));
    }
}
