// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class h0 {
    public static Provider<java.util.List<? extends com.yandex.div.core.d2.d_2>> a(s p0) { return java.util.Collections::emptyList; }
}
