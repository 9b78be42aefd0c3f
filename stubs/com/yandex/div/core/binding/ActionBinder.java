// Stand-in for a type of the absent UI library.
package com.yandex.div.core.binding;

public class ActionBinder extends com.yandex.div.core.j2.b_2 {
    public ActionBinder(com.yandex.div.core.DivDataHolder p0, com.yandex.div.core.cache.state.DivStateCache p1) { }
}
