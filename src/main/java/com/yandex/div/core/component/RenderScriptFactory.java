/*
 * Supplies a RenderScript for the resolved Context through ComponentHolder.provideRenderScript,
 * which chooses create or createMultiContext according to the SDK level.
 */
package com.yandex.div.core.component;

import android.content.Context;
import android.renderscript.RenderScript;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RenderScriptFactory implements Factory<RenderScript> {
    private final Provider<Context> contextProvider;

    public RenderScriptFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RenderScript get() {
        // Each get() resolves the Context and asks provideRenderScript for a new RenderScript
        // context.
        return newInstance(this.contextProvider.get());
    }

    public static RenderScriptFactory create(Provider<Context> contextProvider) {
        return new RenderScriptFactory(contextProvider);
    }

    public static RenderScript newInstance(Context context) {
        return Preconditions.checkNotNullFromProvides(ComponentHolder.provideRenderScript(context));
    }
}
