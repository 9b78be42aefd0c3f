// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class StyleBinder extends a0 {
    public StyleBinder(DivBinderContext p0, com.yandex.div.core.variables.DivVariableSource p1, com.yandex.div.core.providers.DivBinder p2, com.yandex.div.core.cache.state.DivStateCache p3) { }
}
