// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class e1 {
    public static Provider<d1> a() { return d1::new; }
}
