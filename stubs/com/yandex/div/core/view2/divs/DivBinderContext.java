// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class DivBinderContext extends s {
    public DivBinderContext(ItemHolder p0, com.yandex.div.core.container.DivExpressionResolver p1, com.yandex.div.core.focus.DivFocusTracker p2, DivPagerState p3, com.yandex.div.core.providers.DivRecorder p4) { }
}
