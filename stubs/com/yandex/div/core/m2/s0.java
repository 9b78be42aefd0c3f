// Stand-in for the absent UI library's factory; it hands out the project's DefaultRecordProvider.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class s0 {
    public static Provider<com.yandex.div.core.providers.r0> a() { return com.yandex.div.core.providers.DefaultRecordProvider.getInstance()::get; }
}
