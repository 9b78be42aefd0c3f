// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class l0 {
    public static Provider<com.yandex.div.core.e2.b_2> a(s p0) { return com.yandex.div.core.e2.b_2::new; }
}
