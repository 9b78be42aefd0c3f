// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class e1 {
    public static Provider<com.yandex.div.core.providers.d1> a() { return com.yandex.div.core.providers.d1::new; }
}
