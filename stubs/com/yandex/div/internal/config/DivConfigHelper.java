// Stand-in for a type of the absent UI library.
package com.yandex.div.internal.config;

public class DivConfigHelper extends com.yandex.div.c.n.k {
    public DivConfigHelper(DivConfigHelper.Builder p0) { }
    public static class Builder { }
}
