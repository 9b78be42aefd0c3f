// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class x {
    public static Provider<q> a(s p0) { return q::new; }
    public static q c(s p0) { return new q(); }
}
