// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class j0 {
    public static Provider<Float> a(s p0) { return () -> 1f; }
}
