// Stand-in for a type of the absent UI library.
package com.yandex.div.core.cache.bundle;

public class CacheKey {
    public CacheKey(com.yandex.div.core.providers.BindingScope p0) { }
}
