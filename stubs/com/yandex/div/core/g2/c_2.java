// Stand-in for a type of the absent UI library.
package com.yandex.div.core.g2;

public class c_2 { }
