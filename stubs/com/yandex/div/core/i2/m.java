// Stand-in for a type of the absent UI library.
package com.yandex.div.core.i2;

import javax.inject.Provider;

public class m {
    public static Provider<l> a() { return l::new; }
}
