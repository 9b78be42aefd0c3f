// Stand-in for the absent UI library's factory; it hands out the project's HistogramProviderFactory.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class y {
    public static Provider<com.yandex.div.c.n.h> a(Provider<com.yandex.div.histogram.e_2> p0) { return HistogramProviderFactory.create(p0::get)::get; }
}
