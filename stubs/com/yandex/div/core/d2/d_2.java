// Stand-in for a type of the absent UI library.
package com.yandex.div.core.d2;

public class d_2 { }
