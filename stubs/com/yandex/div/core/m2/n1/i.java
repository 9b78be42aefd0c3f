// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2.n1;

import javax.inject.Provider;

public class i {
    public static Provider<h> a() { return h::new; }
}
