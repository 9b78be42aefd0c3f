// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class t {
    public static Provider<r> a(s p0) { return r::new; }
}
