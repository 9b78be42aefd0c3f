// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class ItemHolder {
    public ItemHolder(com.yandex.div.core.variables.DivVariableSource p0) { }
}
