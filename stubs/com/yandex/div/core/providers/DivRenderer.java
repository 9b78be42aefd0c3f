// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers;

public class DivRenderer extends p0 {
    public DivRenderer(java.util.Map<String,? extends com.yandex.div.core.animations.DivAnimationRunner> p0, com.yandex.div.core.animations.DivAnimationRunner p1) { }
}
