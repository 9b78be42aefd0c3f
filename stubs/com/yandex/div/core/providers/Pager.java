// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers;

public class Pager extends com.yandex.div.core.m2.a0 {
    public Pager(DivTracker p0, BindingOptions p1) { }
}
