// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class a0 {
    public static Provider<e1> a(s p0) { return e1::new; }
}
