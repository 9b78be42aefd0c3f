// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class u {
    public static Provider<java.util.Map<String, ? extends com.yandex.div.core.e2.b_2>> a(s p0) { return java.util.Collections::emptyMap; }
}
