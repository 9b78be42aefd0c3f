// Stand-in for a type of the absent UI library.
package com.yandex.div.core.cache;

public class DataHolder {
    public DataHolder(com.yandex.div.data.DivDataSource p0, CacheState p1) { }
}
