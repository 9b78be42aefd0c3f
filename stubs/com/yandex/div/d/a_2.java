// Stand-in for a type of the absent UI library.
package com.yandex.div.d;

public class a_2 extends com.yandex.div.data.DivDataSource implements com.yandex.div.variables.DivVariables { }
