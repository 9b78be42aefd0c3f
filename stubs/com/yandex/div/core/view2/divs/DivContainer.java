// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class DivContainer extends y0 {
    public DivContainer(DivBinderContext p0, com.yandex.div.core.providers.DivRenderer p1, com.yandex.div.core.variable.DivVariableSource p2, boolean p3) { }
}
