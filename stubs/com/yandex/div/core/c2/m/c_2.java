// Stand-in for a type of the absent UI library.
package com.yandex.div.core.c2.m;

import javax.inject.Provider;

public class c_2 {
    public static Provider<b_2> a() { return b_2::new; }
}
