// Stand-in for a type of the absent UI library.
package com.yandex.div.core.m2.q1;

public class c_2 extends com.yandex.div.core.providers.bundle.DivBundleListener { }
