// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class DivPlaceholder extends d1 { }
