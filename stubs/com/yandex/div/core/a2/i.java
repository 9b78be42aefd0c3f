// Stand-in for a type of the absent UI library.
package com.yandex.div.core.a2;

public class i extends com.yandex.div.core.patch.DivStateStore implements com.yandex.div.core.preload.DivStateStore { }
