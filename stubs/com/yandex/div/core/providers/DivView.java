// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers;

public class DivView extends com.yandex.div.core.m2.v0 { }
