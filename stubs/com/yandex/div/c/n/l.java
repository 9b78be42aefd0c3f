// Stand-in for a type of the absent UI library.
package com.yandex.div.c.n;

public class l extends com.yandex.div.internal.parsing.DivSettings { }
