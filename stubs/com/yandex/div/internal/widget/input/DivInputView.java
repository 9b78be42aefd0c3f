// Stand-in for a type of the absent UI library.
package com.yandex.div.internal.widget.input;

public class DivInputView extends com.yandex.div.c.o.v.w {
    public DivInputView(com.yandex.div.core.animation.DivAnimationRunner p0) { }
}
