// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class TextBinder extends e0 {
    public TextBinder(DivBinderContext p0, com.yandex.div.core.variables.DivVariableSource p1, com.yandex.div.core.providers.DivBinder p2, com.yandex.div.core.cache.state.DivStateCache p3) { }
}
