// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class SliderBinder extends s0 {
    public SliderBinder(DivBinderContext p0, com.yandex.div.core.DivScopeHolder p1, com.yandex.div.core.animation.DivAnimationRunner p2, com.yandex.div.core.actions.handlers.DivActionHandler p3, com.yandex.div.core.cache.state.DivStateCache p4, boolean p5) { }
}
