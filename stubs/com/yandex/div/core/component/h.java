// Stand-in for the absent UI library's factory; it hands out the project's RenderScriptFactory.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class h {
    public static Provider<android.renderscript.RenderScript> a(Provider<android.content.Context> p0) { return RenderScriptFactory.create(p0::get); }
}
