// Stand-in for a type of the absent UI library.
package com.yandex.div.core.a2;

public class f_2 extends com.yandex.div.core.patch.DivPatchCache implements com.yandex.div.core.preload.DivPatchCache { }
