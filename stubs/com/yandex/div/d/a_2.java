// Stand-in for a type of the absent UI library.
package com.yandex.div.d;

public class a_2 { }
