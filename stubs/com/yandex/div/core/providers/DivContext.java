// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers;

public class DivContext extends com.yandex.div.core.m2.n0 {
    public DivContext(android.content.Context p0, DivView p1) { }
}
