// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class q0 {
    public static Provider<p0> a(Provider<s> p0) { return p0::new; }
}
