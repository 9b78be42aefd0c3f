// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers;

public class DivExecutor extends j0 {
    public DivExecutor(com.yandex.div.core.variables.DivVariableSource p0) { }
}
