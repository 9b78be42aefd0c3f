// Stand-in for a type of the absent UI library.
package com.yandex.div.core.c2.o;

public class g_2 { }
