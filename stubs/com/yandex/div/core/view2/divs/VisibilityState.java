// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class VisibilityState extends k {
    public VisibilityState(dagger.Lazy<divkit.core.view.visibility.DivVisibilityChecker> p0, boolean p1, boolean p2) { }
}
