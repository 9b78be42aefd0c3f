// Stand-in for a type of the absent UI library.
package com.yandex.div.histogram;

public class HistogramConfiguration extends i { }
