// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class SimpleBinder extends p0 {
    public SimpleBinder(DivBinderContext p0) { }
}
