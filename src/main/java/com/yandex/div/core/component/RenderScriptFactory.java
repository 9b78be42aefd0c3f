package com.yandex.div.core.component;

import android.content.Context;
import android.renderscript.RenderScript;

import d.b.c_2;
import d.b.e_2;

import e.a.a_2;

/**
 * Each get() creates a new RenderScript through ComponentHolder.provideRenderScript. Nothing here
 * reuses or destroys earlier ones.
 */
public final class RenderScriptFactory implements c_2<RenderScript> {
    private final a_2<Context> contextProvider;

    public RenderScriptFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RenderScript get() {
        return newInstance(this.contextProvider.get());
    }

    public static RenderScriptFactory create(a_2<Context> contextProvider) {
        return new RenderScriptFactory(contextProvider);
    }

    public static RenderScript newInstance(Context context) {
        return e_2.d(ComponentHolder.provideRenderScript(context));
    }
}
