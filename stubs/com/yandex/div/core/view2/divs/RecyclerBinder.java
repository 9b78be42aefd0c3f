// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class RecyclerBinder extends u {
    public RecyclerBinder(DivBinderContext p0, Provider<com.yandex.div.core.providers.DivTracker> p1, com.yandex.div.core.patch.DivStateStore p2, com.yandex.div.core.patch.DivPatchCache p3, Provider<com.yandex.div.core.providers.BindingOptions> p4, com.yandex.div.core.cache.state.DivStateCache p5) { }
}
