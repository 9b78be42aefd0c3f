// Stand-in for a type of the absent UI library.
package com.yandex.div.core.cache.bundle;

public class CacheLink extends com.yandex.div.core.m2.q1.c_2 {
    public CacheLink(com.yandex.div.core.providers.BindingScope p0, com.yandex.div.core.providers.BindingOptions p1) { }
}
