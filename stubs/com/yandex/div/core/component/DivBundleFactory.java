// Stand-in for a type of the absent UI library.
package com.yandex.div.core.component;

public class DivBundleFactory {
    public static com.yandex.div.core.providers.bundle.DivVariableBundle create(boolean p0, javax.inject.Provider<com.yandex.div.core.providers.bundle.DivBundleStore> p1, javax.inject.Provider<com.yandex.div.core.providers.bundle.DivBundleListener> p2) { return new com.yandex.div.core.providers.bundle.DivVariableBundle(); }
}
