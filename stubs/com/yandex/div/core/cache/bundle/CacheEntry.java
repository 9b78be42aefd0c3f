// Stand-in for a type of the absent UI library.
package com.yandex.div.core.cache.bundle;

public class CacheEntry {
    public CacheEntry(com.yandex.div.core.providers.BindingScope p0, com.yandex.div.core.providers.BindingOptions p1) { }
}
