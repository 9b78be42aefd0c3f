// Stand-in for a type of the absent UI library.
package com.yandex.div.core.i2;

public class l extends com.yandex.div.core.cache.DivCache { }
