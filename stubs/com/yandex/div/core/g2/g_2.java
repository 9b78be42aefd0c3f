// Stand-in for a type of the absent UI library.
package com.yandex.div.core.g2;

import javax.inject.Provider;

public class g_2 {
    public static Provider<f_2> a(Provider<l> p0) { return f_2::new; }
}
