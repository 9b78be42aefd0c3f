// Stand-in for a type of the absent UI library.
package com.yandex.div.histogram.reporter;

public class HistogramReporter extends com.yandex.div.histogram.z.a_2 { }
