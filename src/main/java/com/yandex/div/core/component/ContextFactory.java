package com.yandex.div.core.component;

import android.content.Context;
import android.view.ContextThemeWrapper;

import d.b.c_2;
import d.b.e_2;

import e.a.a_2;

/**
 * Builds a new Context on each get(), wrapping the resolved ContextThemeWrapper with the given
 * theme.
 */
public final class ContextFactory implements c_2<Context> {
    private final a_2<ContextThemeWrapper> themeWrapperProvider;
    private final a_2<Integer> themeProvider;
    private final a_2<Boolean> isThemedProvider;

    public ContextFactory(a_2<ContextThemeWrapper> themeWrapperProvider, a_2<Integer> themeProvider, a_2<Boolean> isThemedProvider) {
        this.themeWrapperProvider = themeWrapperProvider;
        this.themeProvider = themeProvider;
        this.isThemedProvider = isThemedProvider;
    }

    @Override
    public Context get() {
        // Both the Integer and the Boolean are unboxed explicitly, so a null from either holder
        // throws NullPointerException before any Context is built.
        return newInstance(this.themeWrapperProvider.get(), this.themeProvider.get().intValue(), this.isThemedProvider.get().booleanValue());
    }

    public static ContextFactory create(a_2<ContextThemeWrapper> themeWrapperProvider, a_2<Integer> themeProvider, a_2<Boolean> isThemedProvider) {
        return new ContextFactory(themeWrapperProvider, themeProvider, isThemedProvider);
    }

    public static Context newInstance(ContextThemeWrapper contextWrapper, int theme, boolean isThemed) {
        return e_2.d(ComponentHolder.provideThemedContext(contextWrapper, theme, isThemed));
    }
}
