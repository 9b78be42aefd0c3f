// Stand-in for a type of the absent UI library.
package com.yandex.div.core.f2;

public class e_2 extends com.yandex.div.core.variables.DivVariableSource implements com.yandex.div.core.variable.DivVariableSource { }
