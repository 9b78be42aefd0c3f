// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class e0 {
    public static Provider<com.yandex.div.d.a_2> a(s p0) { return com.yandex.div.d.a_2::new; }
}
