// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers;

public class BindingOptions extends g0 {
    public BindingOptions(DivRecord p0, com.yandex.div.core.view2.divs.ImageBinder p1, com.yandex.div.core.view2.divs.RecyclerBinder p2, com.yandex.div.core.view2.divs.SimpleBinder p3, com.yandex.div.core.view2.divs.TextBinder p4, com.yandex.div.core.view2.divs.StyleBinder p5, com.yandex.div.core.view2.divs.DivContainerCache p6, com.yandex.div.core.view2.divs.gallery.GalleryItemBinder p7, com.yandex.div.core.view2.divs.ScrollBinder p8, com.yandex.div.core.view2.divs.tabs.TabsBinder p9, com.yandex.div.core.view2.divs.IndicatorBinder p10, com.yandex.div.core.view2.divs.DivViewHolder p11, com.yandex.div.core.view2.divs.PagerBinder p12, com.yandex.div.core.view2.divs.SliderBinder p13, com.yandex.div.core.view2.divs.GalleryBinder p14, com.yandex.div.core.view2.divs.SeparatorBinder p15, com.yandex.div.core.view2.divs.ActionBinderHolder p16, com.yandex.div.core.focus.DivFocusTracker p17, com.yandex.div.core.view2.divs.DivPlaceholder p18) { }
}
