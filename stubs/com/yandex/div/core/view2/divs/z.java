// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class z {
    public static Provider<y> a(Provider<m> p0) { return y::new; }
}
