// Stand-in for a type of the absent UI library.
package com.yandex.div.core.c2.o;

public class g_2 extends com.yandex.div.core.actions.handlers.DivPatchHandler implements com.yandex.div.core.ui.patch.DivPatchHandler { }
