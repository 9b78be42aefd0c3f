// Stand-in for a type of the absent UI library.
package com.yandex.div.core.e2;

public class b_2 extends com.yandex.div.core.animation.DivAnimationRunner implements com.yandex.div.core.animations.DivAnimationRunner { }
