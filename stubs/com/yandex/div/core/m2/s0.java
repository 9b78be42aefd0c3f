// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class s0 {
    public static Provider<com.yandex.div.core.providers.r0> a() { return com.yandex.div.core.providers.r0::new; }
}
