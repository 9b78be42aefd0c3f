/*
 * Supplies the c.d.a.a.e_2 object by resolving a Context and a c.d.a.a.c_2 config from their
 * holders and passing both to DivFactories.createImageLoader.
 */
package com.yandex.div.core.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory<c.d.a.a.e_2> {
    private final Provider<Context> contextProvider;
    private final Provider<c.d.a.a.c_2> loaderConfigProvider;

    public ImageLoaderFactory(Provider<Context> contextProvider, Provider<c.d.a.a.c_2> loaderConfigProvider) {
        this.contextProvider = contextProvider;
        this.loaderConfigProvider = loaderConfigProvider;
    }

    @Override
    public c.d.a.a.e_2 get() {
        // Both holders are resolved on every call, first the context and then the config.
        return newInstance(this.contextProvider.get(), this.loaderConfigProvider.get());
    }

    public static ImageLoaderFactory create(Provider<Context> contextProvider, Provider<c.d.a.a.c_2> loaderConfigProvider) {
        return new ImageLoaderFactory(contextProvider, loaderConfigProvider);
    }

    public static c.d.a.a.e_2 newInstance(Context context, c.d.a.a.c_2 config) {
        // Unlike most factories here, the result is returned without passing through Preconditions.checkNotNullFromProvides.
        return DivFactories.createImageLoader(context, config);
    }
}
