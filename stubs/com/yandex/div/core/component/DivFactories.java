// Stand-in for a type of the absent UI library.
package com.yandex.div.core.component;

public class DivFactories {
    public static c.d.a.a.e_2 createImageLoader(android.content.Context p0, c.d.a.a.c_2 p1) { return new c.d.a.a.e_2(); }
    public static com.yandex.div.internal.config.DivConfigOptions createOptions(com.yandex.div.histogram.HistogramRecorderSource p0) { return new com.yandex.div.internal.config.DivConfigOptions(); }
}
