// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs.i1;

public class j extends com.yandex.div.core.view2.divs.tabs.TabsBinder { }
