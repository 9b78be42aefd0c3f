// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class g0 {
    public static Provider<w1> a(s p0) { return w1::new; }
}
