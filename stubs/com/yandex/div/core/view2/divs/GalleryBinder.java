// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class GalleryBinder extends i0 {
    public GalleryBinder(DivBinderContext p0, com.yandex.div.core.providers.DivRenderer p1, com.yandex.div.core.actions.handlers.DivPatchHandler p2, com.yandex.div.core.cache.state.DivStateCache p3) { }
}
