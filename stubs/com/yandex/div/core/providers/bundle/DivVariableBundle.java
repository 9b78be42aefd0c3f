// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers.bundle;

public class DivVariableBundle extends com.yandex.div.core.m2.q1.e_2 { }
