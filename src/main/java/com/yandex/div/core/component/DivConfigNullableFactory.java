/*
 * Supplies an optional DivConfigHelper. get() resolves the flag and the builder, and
 * ComponentHolder.provideDivConfigNullable turns them into a new helper, or into null when the
 * flag is false. The builder holder is resolved even when the flag is false and the builder goes
 * unused.
 */
package com.yandex.div.core.component;

import androidx.annotation.Nullable;

import com.yandex.div.internal.config.DivConfigHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike its siblings, this factory returns null whenever the flag is false, so its result does
 * not go through Preconditions.checkNotNullFromProvides.
 */
public final class DivConfigNullableFactory implements Factory<DivConfigHelper> {
    private final Provider<Boolean> isEnabledProvider;
    private final Provider<DivConfigHelper.Builder> configBuilderProvider;

    public DivConfigNullableFactory(Provider<Boolean> isEnabledProvider, Provider<DivConfigHelper.Builder> configBuilderProvider) {
        this.isEnabledProvider = isEnabledProvider;
        this.configBuilderProvider = configBuilderProvider;
    }

    @Override
    @Nullable
    public DivConfigHelper get() {
        // A null flag throws NullPointerException on unboxing; a null result, by contrast, is a
        // normal outcome.
        return newInstance(this.isEnabledProvider.get().booleanValue(), this.configBuilderProvider.get());
    }

    public static DivConfigNullableFactory create(Provider<Boolean> isEnabledProvider, Provider<DivConfigHelper.Builder> configBuilderProvider) {
        return new DivConfigNullableFactory(isEnabledProvider, configBuilderProvider);
    }

    /**
     * Callers that already have the values can use this without holders, and they must be ready
     * for null.
     */
    @Nullable
    public static DivConfigHelper newInstance(boolean isEnabled, DivConfigHelper.Builder configBuilder) {
        return ComponentHolder.provideDivConfigNullable(isEnabled, configBuilder);
    }
}
