// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class ScrollBinder extends k0 {
    public ScrollBinder(DivBinderContext p0, com.yandex.div.core.providers.DivTracker p1, Provider<com.yandex.div.core.providers.BindingOptions> p2, com.yandex.div.core.patch.DivPatchCache p3, ContainerState p4, DivPlaceholder p5) { }
}
