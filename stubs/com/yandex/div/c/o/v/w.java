// Stand-in for a type of the absent UI library.
package com.yandex.div.c.o.v;

public class w { }
