// Stand-in for a type of the absent UI library.
package com.yandex.div.core.cache.bundle;

public class CacheKey extends com.yandex.div.core.m2.q1.f_2 {
    public CacheKey(com.yandex.div.core.providers.BindingScope p0) { }
}
