// Stand-in for the absent UI library's factory; it hands out the project's DefaultStateProvider.
package com.yandex.div.core.g2;

import javax.inject.Provider;

public class m {
    public static Provider<l> a() { return com.yandex.div.core.state.DefaultStateProvider.getInstance()::get; }
}
