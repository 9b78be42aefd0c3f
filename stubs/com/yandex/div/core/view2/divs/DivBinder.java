// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class DivBinder extends v0 {
    public DivBinder(DivBinderContext p0, com.yandex.div.core.providers.DivTracker p1, javax.inject.Provider<com.yandex.div.core.providers.BindingOptions> p2, com.yandex.div.variables.DivVariables p3, com.yandex.div.core.cache.DivCache p4, ContainerState p5, VisibilityState p6, com.yandex.div.core.preload.DivStateStore p7, com.yandex.div.core.preload.DivPatchCache p8, com.yandex.div.core.DivScopeHolder p9, com.yandex.div.core.providers.DivVariableController p10, com.yandex.div.core.cache.state.DivStateCache p11, com.yandex.div.core.ui.patch.DivPatchHandler p12) { }
}
