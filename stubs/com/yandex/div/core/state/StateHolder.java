// Stand-in for a type of the absent UI library.
package com.yandex.div.core.state;

public class StateHolder extends com.yandex.div.core.g2.f_2 {
    public StateHolder(LayoutParamsProvider p0) { }
}
