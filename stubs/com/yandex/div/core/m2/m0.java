// Stand-in for the absent UI library's factory; it hands out the project's TaskRunnerProvider.
package com.yandex.div.core.m2;

import javax.inject.Provider;

public class m0 {
    public static Provider<com.yandex.div.core.providers.l0> a(Provider<com.yandex.div.core.o> p0, Provider<java.util.concurrent.ExecutorService> p1) {
        return com.yandex.div.core.providers.TaskRunnerProvider.create(p0::get, p1)::get;
    }
}
