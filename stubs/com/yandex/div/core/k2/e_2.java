// Stand-in for a type of the absent UI library.
package com.yandex.div.core.k2;

public class e_2 { }
