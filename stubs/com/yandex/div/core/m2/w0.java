// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class w0 {
    public static Provider<v0> a() { return v0::new; }
}
