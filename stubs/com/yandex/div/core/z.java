// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class z {
    public static Provider<c1> a(s p0) { return c1::new; }
}
