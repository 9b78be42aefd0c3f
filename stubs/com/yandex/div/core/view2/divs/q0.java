// Stand-in for the absent UI library's factory; it hands out the project's SimpleBinderProvider.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class q0 {
    public static Provider<p0> a(Provider<s> p0) { return SimpleBinderProvider.create(() -> (DivBinderContext) p0.get())::get; }
}
