// Stand-in for a type of the absent UI library.
package com.yandex.div.core.component;

public interface m {
    com.yandex.div.core.m2.n1.m a();
    com.yandex.div.core.m2.q1.e_2 b();
    com.yandex.div.core.m2.n1.h c();
    com.yandex.div.core.m2.n0 d();
    com.yandex.div.core.m2.v0 e();
    com.yandex.div.core.view2.divs.j1.z f();
    com.yandex.div.core.providers.g1 g();
    com.yandex.div.core.m2.q1.f_2 h();
    public interface a_2 {
        m.a_2 a(com.yandex.div.core.m2.c0 divView);
        m build();
    }
}
