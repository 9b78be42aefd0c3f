// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class PagerBinder extends g0 {
    public PagerBinder(DivBinderContext p0, DivPlaceholder p1) { }
}
