// Stand-in for a type of the absent UI library.
package com.yandex.div.core.z1;

public interface e_2 {
    boolean a();
    com.yandex.div.core.g2.f_2 b();
    com.yandex.div.core.y0 c();
    com.yandex.div.core.m2.a0 d();
    com.yandex.div.core.j2.b_2 e();
    com.yandex.div.core.i2.c_2 f();
    com.yandex.div.core.q g();
    com.yandex.div.core.a2.d_2 h();
    com.yandex.div.core.z0 i();
    com.yandex.div.core.providers.d1 j();
    com.yandex.div.core.c2.m.b_2 k();
    android.renderscript.RenderScript l();
    com.yandex.div.core.i2.d_2 m();
    com.yandex.div.core.f1 n();
    com.yandex.div.core.g2.c_2 o();
    com.yandex.div.core.p1 p();
    com.yandex.div.histogram.z.a_2 q();
    com.yandex.div.core.view2.divs.m r();
    com.yandex.div.core.c2.j s();
    com.yandex.div.core.providers.g0 t();
    com.yandex.div.core.component.m.a_2 u();
    com.yandex.div.core.providers.z0 v();
    com.yandex.div.core.k2.e_2 w();
    public interface a_2 {
        e_2 build();
        e_2.a_2 e(android.view.ContextThemeWrapper themeWrapper);
        e_2.a_2 d(com.yandex.div.core.s configuration);
        e_2.a_2 b(com.yandex.div.core.y0 divConfig);
        e_2.a_2 a(com.yandex.div.core.c2.o.d_2 divActionSource);
        e_2.a_2 c(int styleId);
    }
}
