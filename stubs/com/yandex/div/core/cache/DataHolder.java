// Stand-in for a type of the absent UI library.
package com.yandex.div.core.cache;

public class DataHolder extends com.yandex.div.core.i2.d_2 {
    public DataHolder(com.yandex.div.data.DivDataSource p0, CacheState p1) { }
}
