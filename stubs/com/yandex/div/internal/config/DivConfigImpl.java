// Stand-in for a type of the absent UI library.
package com.yandex.div.internal.config;

public class DivConfigImpl implements DivConfig {
    public DivConfigImpl(DivConfigHelper p0, DivConfigOptions p1) { }
}
