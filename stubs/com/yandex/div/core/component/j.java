// Stand-in for the absent UI library's factory; it hands out the project's ContextFactory.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class j {
    public static Provider<android.content.Context> a(Provider<android.view.ContextThemeWrapper> p0, Provider<Integer> p1, Provider<Boolean> p2) {
        return ContextFactory.create(p0::get, p1::get, p2::get);
    }
}
