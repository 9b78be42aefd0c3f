// Stand-in for a type of the absent UI library.
package com.yandex.div.core.animations;

public interface DivAnimationRunner { }
