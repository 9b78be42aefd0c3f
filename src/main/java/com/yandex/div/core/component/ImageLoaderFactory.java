package com.yandex.div.core.component;

import android.content.Context;

import d.b.c_2;

import e.a.a_2;

/**
 * Builds a c.d.a.a.e_2 from a Context and a resolved c.d.a.a.c_2 through
 * DivFactories.createImageLoader, on each get().
 */
public final class ImageLoaderFactory implements c_2<c.d.a.a.e_2> {
    private final a_2<Context> contextProvider;
    private final a_2<c.d.a.a.c_2> loaderConfigProvider;

    public ImageLoaderFactory(a_2<Context> contextProvider, a_2<c.d.a.a.c_2> loaderConfigProvider) {
        this.contextProvider = contextProvider;
        this.loaderConfigProvider = loaderConfigProvider;
    }

    @Override
    public c.d.a.a.e_2 get() {
        return newInstance(this.contextProvider.get(), this.loaderConfigProvider.get());
    }

    public static ImageLoaderFactory create(a_2<Context> contextProvider, a_2<c.d.a.a.c_2> loaderConfigProvider) {
        return new ImageLoaderFactory(contextProvider, loaderConfigProvider);
    }

    public static c.d.a.a.e_2 newInstance(Context context, c.d.a.a.c_2 config) {
        // Unlike most factories here, the result is returned without passing through e_2.d.
        return DivFactories.createImageLoader(context, config);
    }
}
