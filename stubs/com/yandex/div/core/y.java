// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class y {
    public static Provider<a1> a(s p0) { return a1::new; }
}
