// Stand-in for a type of the absent UI library.
package com.yandex.div.core.component;

public interface s {
    com.yandex.div.histogram.t a();
    com.yandex.div.core.z1.e_2.a_2 b();
    public interface a_2 {
        s build();
        s.a_2 b(android.content.Context context);
        s.a_2 a(com.yandex.div.core.i1 appComponent);
    }
}
