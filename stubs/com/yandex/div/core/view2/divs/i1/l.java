// Stand-in for the absent UI library's factory; it hands out the project's DivTooltipFactory.
package com.yandex.div.core.view2.divs.i1;

import javax.inject.Provider;

public class l {
    public static Provider<j> a(Provider<com.yandex.div.core.view2.divs.s> p0, Provider<com.yandex.div.core.providers.t0> p1, Provider<com.yandex.div.c.n.j> p2, Provider<com.yandex.div.c.o.v.w> p3, Provider<com.yandex.div.core.view2.divs.m> p4, Provider<com.yandex.div.core.q> p5, Provider<com.yandex.div.core.providers.z0> p6, Provider<com.yandex.div.core.a2.f_2> p7, Provider<android.content.Context> p8) {
        return com.yandex.div.core.view2.divs.injection.DivTooltipFactory.create(() -> (com.yandex.div.core.view2.divs.DivBinderContext) p0.get(),
                () -> (com.yandex.div.core.providers.DivTracker) p1.get(),
                () -> (com.yandex.div.internal.config.DivConfig) p2.get(),
                () -> (com.yandex.div.internal.widget.input.DivInputView) p3.get(),
                () -> (com.yandex.div.core.view2.divs.ContainerState) p4.get(), p5::get, p6::get, p7::get,
                p8::get)::get;
    }
}
