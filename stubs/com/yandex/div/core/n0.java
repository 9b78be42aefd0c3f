// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class n0 {
    public static Provider<com.yandex.div.c.n.l> a(s p0) { return com.yandex.div.c.n.l::new; }
}
