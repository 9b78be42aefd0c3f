// Stand-in for a type of the absent UI library.
package com.yandex.div.histogram;

public class e_2 extends HistogramRecorderSource { }
