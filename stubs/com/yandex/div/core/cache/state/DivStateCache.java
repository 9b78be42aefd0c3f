// Stand-in for a type of the absent UI library.
package com.yandex.div.core.cache.state;

public class DivStateCache extends com.yandex.div.core.m2.n1.h { }
