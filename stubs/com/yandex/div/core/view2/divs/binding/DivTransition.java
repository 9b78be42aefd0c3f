// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs.binding;

public class DivTransition extends com.yandex.div.core.view2.divs.j1.z {
    public DivTransition(com.yandex.div.core.providers.BindingScope p0, com.yandex.div.core.ActionBinder p1, com.yandex.div.core.DivViewBinder p2, com.yandex.div.core.focus.DivFocusTracker p3) { }
}
