// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

public class d0 {
    public static com.yandex.div.core.g2.c_2 a(s p0) { return new com.yandex.div.core.g2.c_2(); }
}
