// Stand-in for a type of the absent UI library.
package com.yandex.div.core.d2;

public class a_2 extends com.yandex.div.core.focus.DivFocusTracker { }
