/*
 * Supplies a Context by resolving a ContextThemeWrapper, a theme style id and an isThemed flag
 * from its three holders and passing them to ComponentHolder.provideThemedContext. get() resolves
 * all three holders on every call, and newInstance throws NullPointerException if the result is
 * null.
 */
package com.yandex.div.core.component;

import android.content.Context;
import android.view.ContextThemeWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
    private final Provider<ContextThemeWrapper> themeWrapperProvider;
    private final Provider<Integer> themeProvider;
    private final Provider<Boolean> isThemedProvider;

    public ContextFactory(Provider<ContextThemeWrapper> themeWrapperProvider, Provider<Integer> themeProvider, Provider<Boolean> isThemedProvider) {
        this.themeWrapperProvider = themeWrapperProvider;
        this.themeProvider = themeProvider;
        this.isThemedProvider = isThemedProvider;
    }

    @Override
    public Context get() {
        // Unboxing the Integer and the Boolean throws NullPointerException if either holder yields
        // null.
        return newInstance(this.themeWrapperProvider.get(), this.themeProvider.get().intValue(), this.isThemedProvider.get().booleanValue());
    }

    /**
     * Same as calling the constructor; the holders are stored and not resolved until get().
     */
    public static ContextFactory create(Provider<ContextThemeWrapper> themeWrapperProvider, Provider<Integer> themeProvider, Provider<Boolean> isThemedProvider) {
        return new ContextFactory(themeWrapperProvider, themeProvider, isThemedProvider);
    }

    public static Context newInstance(ContextThemeWrapper contextWrapper, int theme, boolean isThemed) {
        return Preconditions.checkNotNullFromProvides(ComponentHolder.provideThemedContext(contextWrapper, theme, isThemed));
    }
}
