// Stand-in for the absent UI library's factory; it hands out the project's EmptyStateProvider.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class e1 {
    public static Provider<d1> a() { return EmptyStateProvider.getInstance()::get; }
}
