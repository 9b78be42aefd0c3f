// Stand-in for the absent UI library's factory; it hands out the project's DivStateProvider.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class h0 {
    public static Provider<com.yandex.div.core.providers.g0> a(Provider<com.yandex.div.core.providers.r0> p0, Provider<com.yandex.div.core.view2.divs.y0> p1, Provider<com.yandex.div.core.view2.divs.u> p2, Provider<com.yandex.div.core.view2.divs.p0> p3, Provider<com.yandex.div.core.view2.divs.e0> p4, Provider<com.yandex.div.core.view2.divs.a0> p5, Provider<com.yandex.div.core.view2.divs.c0> p6, Provider<com.yandex.div.core.view2.divs.gallery.a_2> p7, Provider<com.yandex.div.core.view2.divs.k0> p8, Provider<com.yandex.div.core.view2.divs.i1.j> p9, Provider<com.yandex.div.core.view2.divs.v0> p10, Provider<com.yandex.div.core.view2.divs.w> p11, Provider<com.yandex.div.core.view2.divs.g0> p12, Provider<com.yandex.div.core.view2.divs.s0> p13, Provider<com.yandex.div.core.view2.divs.i0> p14, Provider<com.yandex.div.core.view2.divs.n0> p15, Provider<com.yandex.div.core.view2.divs.a1> p16, Provider<com.yandex.div.core.d2.a_2> p17, Provider<com.yandex.div.core.view2.divs.d1> p18) {
        return com.yandex.div.core.providers.DivStateProvider.create(() -> (com.yandex.div.core.providers.DivRecord) p0.get(),
                p1::get, () -> (com.yandex.div.core.view2.divs.RecyclerBinder) p2.get(),
                () -> (com.yandex.div.core.view2.divs.SimpleBinder) p3.get(),
                () -> (com.yandex.div.core.view2.divs.TextBinder) p4.get(),
                () -> (com.yandex.div.core.view2.divs.StyleBinder) p5.get(),
                () -> (com.yandex.div.core.view2.divs.DivContainerCache) p6.get(), p7::get,
                () -> (com.yandex.div.core.view2.divs.ScrollBinder) p8.get(), p9::get, p10::get,
                () -> (com.yandex.div.core.view2.divs.DivViewHolder) p11.get(),
                () -> (com.yandex.div.core.view2.divs.PagerBinder) p12.get(),
                () -> (com.yandex.div.core.view2.divs.SliderBinder) p13.get(),
                () -> (com.yandex.div.core.view2.divs.GalleryBinder) p14.get(),
                () -> (com.yandex.div.core.view2.divs.SeparatorBinder) p15.get(),
                () -> (com.yandex.div.core.view2.divs.ActionBinderHolder) p16.get(), p17::get,
                () -> (com.yandex.div.core.view2.divs.DivPlaceholder) p18.get())::get;
    }
}
