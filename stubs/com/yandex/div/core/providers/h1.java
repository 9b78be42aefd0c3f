// Stand-in for the absent UI library's factory; it hands out the project's DefaultLayoutProvider.
package com.yandex.div.core.providers;

import javax.inject.Provider;

public class h1 {
    public static Provider<g1> a() { return DefaultLayoutProvider.getInstance()::get; }
}
