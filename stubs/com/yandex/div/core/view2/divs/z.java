// Stand-in for the absent UI library's factory; it hands out the project's DivTextBinderFactory.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class z {
    public static Provider<y> a(Provider<m> p0) { return DivTextBinderFactory.create(() -> (ContainerState) p0.get())::get; }
}
