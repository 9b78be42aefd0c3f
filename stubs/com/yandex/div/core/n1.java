// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class n1 {
    public static Provider<com.yandex.div.histogram.u> a(i1 p0) { return com.yandex.div.histogram.u::new; }
}
