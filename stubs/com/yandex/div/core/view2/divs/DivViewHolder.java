// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class DivViewHolder extends w {
    public DivViewHolder(DivBinderContext p0, com.yandex.div.core.DivViewCreator p1, com.yandex.div.core.ActionBinder p2, com.yandex.div.core.DivViewBinder p3, com.yandex.div.core.focus.DivFocusTracker p4) { }
}
