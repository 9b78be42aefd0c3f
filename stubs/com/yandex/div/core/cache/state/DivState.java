// Stand-in for a type of the absent UI library.
package com.yandex.div.core.cache.state;

public class DivState extends com.yandex.div.core.m2.n1.m {
    public DivState(DivStateCache p0, boolean p1, com.yandex.div.core.providers.ViewConfig p2) { }
}
