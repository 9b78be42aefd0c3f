// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class ActionBinderHolder extends a1 {
    public ActionBinderHolder(DivBinderContext p0, com.yandex.div.core.actions.handlers.DivActionHandler p1, com.yandex.div.core.DivDataHolder p2, com.yandex.div.core.state.LayoutParamsProvider p3) { }
}
