// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers;

public class DivController extends x0 {
    public DivController(com.yandex.div.core.DivScopeHolder p0, com.yandex.div.core.DivReporter p1, com.yandex.div.core.DivDataHolder p2, com.yandex.div.core.view2.divs.VisibilityState p3) { }
}
