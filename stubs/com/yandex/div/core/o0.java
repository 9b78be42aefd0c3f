// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class o0 {
    public static Provider<Boolean> a(s p0) { return () -> false; }
}
