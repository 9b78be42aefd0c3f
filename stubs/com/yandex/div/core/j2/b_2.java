// Stand-in for a type of the absent UI library.
package com.yandex.div.core.j2;

public class b_2 { }
