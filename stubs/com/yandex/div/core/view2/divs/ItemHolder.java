// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class ItemHolder extends q {
    public ItemHolder(com.yandex.div.core.variables.DivVariableSource p0) { }
}
