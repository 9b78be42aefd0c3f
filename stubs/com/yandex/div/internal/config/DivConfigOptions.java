// Stand-in for a type of the absent UI library.
package com.yandex.div.internal.config;

public class DivConfigOptions extends com.yandex.div.c.n.h { }
