// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

public class b0 {
    public static f1 a(s p0) { return new f1(); }
}
