// Stand-in for the absent UI library's factory; it hands out the project's StateHolderProvider.
package com.yandex.div.core.m2.n1;

import javax.inject.Provider;

public class i {
    public static Provider<h> a() { return com.yandex.div.core.cache.state.StateHolderProvider.getInstance()::get; }
}
