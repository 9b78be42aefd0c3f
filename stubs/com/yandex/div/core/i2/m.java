// Stand-in for the absent UI library's factory; it hands out the project's DefaultCacheProvider.
package com.yandex.div.core.i2;

import javax.inject.Provider;

public class m {
    public static Provider<l> a() { return com.yandex.div.core.cache.DefaultCacheProvider.getInstance()::get; }
}
