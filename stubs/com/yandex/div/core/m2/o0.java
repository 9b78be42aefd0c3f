// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class o0 {
    public static Provider<n0> a(Provider<android.view.ContextThemeWrapper> p0, Provider<v0> p1) { return n0::new; }
}
