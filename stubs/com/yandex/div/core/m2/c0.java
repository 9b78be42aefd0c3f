// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2;

public class c0 extends com.yandex.div.core.providers.BindingScope { }
