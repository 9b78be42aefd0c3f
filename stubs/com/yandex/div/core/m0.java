// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class m0 {
    public static Provider<com.yandex.div.c.n.k.b_2> a(s p0) { return com.yandex.div.c.n.k.b_2::new; }
}
