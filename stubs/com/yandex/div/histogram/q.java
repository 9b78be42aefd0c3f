// Stand-in for a type of the absent UI library.
package com.yandex.div.histogram;

import javax.inject.Provider;

public class q {
    public static Provider<p> a() { return p::new; }
}
