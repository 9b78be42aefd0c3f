// Stand-in for a type of the absent UI library.
package com.yandex.div.core.cache;

public class CacheState extends com.yandex.div.core.i2.l { }
