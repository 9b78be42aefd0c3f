// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class j1 {
    public static Provider<com.yandex.div.histogram.e_2> b(i1 p0) { return com.yandex.div.histogram.e_2::new; }
}
