// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class j1 {
    public static Provider<i1> a() { return i1::new; }
}
