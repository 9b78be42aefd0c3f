// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class k0 {
    public static Provider<r1> a(s p0) { return r1::new; }
}
