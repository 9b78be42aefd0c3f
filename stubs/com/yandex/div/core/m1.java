// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

public class m1 {
    public static com.yandex.div.histogram.t a(i1 p0) { return new com.yandex.div.histogram.t(); }
}
