// Stand-in for the absent UI library's factory; it hands out the project's ImageLoaderFactory.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class x {
    public static Provider<c.d.a.a.e_2> a(Provider<android.content.Context> p0, Provider<c.d.a.a.c_2> p1) { return ImageLoaderFactory.create(p0::get, p1::get); }
}
