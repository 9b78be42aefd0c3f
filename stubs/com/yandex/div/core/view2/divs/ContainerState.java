// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class ContainerState extends m {
    public ContainerState(com.yandex.div.core.DivDataHolder p0, com.yandex.div.core.DivScopeHolder p1, VisibilityState p2, boolean p3, boolean p4, boolean p5) { }
}
