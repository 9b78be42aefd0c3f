// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers;

import javax.inject.Provider;

public class h1 {
    public static Provider<g1> a() { return g1::new; }
}
