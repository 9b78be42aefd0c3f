// Stand-in for a type of the absent UI library.
package com.yandex.div.core.f2;

public class e_2 { }
