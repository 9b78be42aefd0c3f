// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2.q1;

public class f_2 { }
