// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs.injection;

public class DivTooltip extends com.yandex.div.core.view2.divs.i1.j {
    public DivTooltip(com.yandex.div.core.view2.divs.DivBinderContext p0, com.yandex.div.core.providers.DivTracker p1, com.yandex.div.internal.config.DivConfig p2, com.yandex.div.internal.widget.input.DivInputView p3, com.yandex.div.core.view2.divs.ContainerState p4, com.yandex.div.core.DivScopeHolder p5, com.yandex.div.core.providers.DivVariableController p6, com.yandex.div.core.preload.DivPatchCache p7, android.content.Context p8) { }
}
