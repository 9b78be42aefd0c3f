// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers;

public class DivTracker extends t0 {
    public DivTracker(android.content.Context p0, com.yandex.div.internal.parsing.DivParser p1, DivRecord p2, com.yandex.div.internal.parsing.DivSettings p3) { }
}
