/*
 * Supplies a DivConfig. get() resolves the enabled flag, the helper and the options, and
 * ComponentHolder.provideDivConfig then picks DivConfigImpl or DivConfigStub according to the
 * flag. All three holders are resolved on every call, even when the flag is false and the helper
 * and options go unused.
 */
package com.yandex.div.core.component;

import com.yandex.div.internal.config.DivConfig;
import com.yandex.div.internal.config.DivConfigHelper;
import com.yandex.div.internal.config.DivConfigOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DivConfigFactory implements Factory<DivConfig> {
    private final Provider<Boolean> isEnabledProvider;
    private final Provider<DivConfigHelper> configHelperProvider;
    private final Provider<DivConfigOptions> configOptionsProvider;

    public DivConfigFactory(Provider<Boolean> isEnabledProvider, Provider<DivConfigHelper> configHelperProvider, Provider<DivConfigOptions> configOptionsProvider) {
        this.isEnabledProvider = isEnabledProvider;
        this.configHelperProvider = configHelperProvider;
        this.configOptionsProvider = configOptionsProvider;
    }

    @Override
    public DivConfig get() {
        // The helper may be null and is passed on unchecked; a null flag throws
        // NullPointerException on unboxing.
        return newInstance(this.isEnabledProvider.get().booleanValue(), this.configHelperProvider.get(), this.configOptionsProvider.get());
    }

    public static DivConfigFactory create(Provider<Boolean> isEnabledProvider, Provider<DivConfigHelper> configHelperProvider, Provider<DivConfigOptions> configOptionsProvider) {
        return new DivConfigFactory(isEnabledProvider, configHelperProvider, configOptionsProvider);
    }

    public static DivConfig newInstance(boolean isEnabled, DivConfigHelper configHelper, DivConfigOptions configOptions) {
        // The null check applies to the chosen DivConfig, not to the helper or options inside it.
        return Preconditions.checkNotNullFromProvides(ComponentHolder.provideDivConfig(isEnabled, configHelper, configOptions));
    }
}
