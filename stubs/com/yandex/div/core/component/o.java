// Stand-in for the absent UI library's factory; it hands out the project's DivVariableFactory.
package com.yandex.div.core.component;

import javax.inject.Provider;

public class o {
    public static Provider<com.yandex.div.core.m2.q1.e_2> a(Provider<Boolean> p0, Provider<com.yandex.div.core.m2.q1.a_2> p1, Provider<com.yandex.div.core.m2.q1.c_2> p2) {
        return DivVariableFactory.create(p0::get, p1::get, p2::get)::get;
    }
}
