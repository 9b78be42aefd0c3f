// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class w {
    public static Provider<o> a(s p0) { return o::new; }
}
