// Stand-in for a type of the absent UI library.
package com.yandex.div.histogram.reporter;

public class HistogramRecorder extends com.yandex.div.histogram.z.b_2 { }
