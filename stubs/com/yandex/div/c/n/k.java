// Stand-in for a type of the absent UI library.
package com.yandex.div.c.n;

public class k {
    public static class b_2 extends com.yandex.div.internal.config.DivConfigHelper.Builder { }
}
