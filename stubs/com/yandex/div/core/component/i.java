// Stand-in for the absent UI library's factory; it hands out the project's DivInputViewFactory.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class i {
    public static Provider<com.yandex.div.c.o.v.w> a(Provider<com.yandex.div.core.e2.b_2> p0) { return DivInputViewFactory.create(p0::get)::get; }
}
