// Stand-in for the absent UI library's factory; it hands out the project's ContainerStateProvider.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class p {
    public static Provider<m> a(Provider<com.yandex.div.core.r> p0, Provider<com.yandex.div.core.q> p1, Provider<k> p2, Provider<Boolean> p3, Provider<Boolean> p4, Provider<Boolean> p5) {
        return ContainerStateProvider.create(p0::get, p1::get, () -> (VisibilityState) p2.get(), p3, p4, p5)::get;
    }
}
