// Stand-in for the absent UI library's factory; it hands out the project's DefaultStyleProvider.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class j1 {
    public static Provider<i1> a() { return com.yandex.div.core.providers.DefaultStyleProvider.getInstance()::get; }
}
