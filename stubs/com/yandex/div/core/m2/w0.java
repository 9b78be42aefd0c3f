// Stand-in for the absent UI library's factory; it hands out the project's DefaultViewProvider.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class w0 {
    public static Provider<v0> a() { return com.yandex.div.core.providers.DefaultViewProvider.getInstance()::get; }
}
