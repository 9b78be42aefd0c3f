// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers;

public class DivViewModel extends z0 {
    public DivViewModel(DivStyle p0, DivController p1) { }
}
