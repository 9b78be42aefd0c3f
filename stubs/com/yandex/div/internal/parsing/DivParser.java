// Stand-in for a type of the absent UI library.
package com.yandex.div.internal.parsing;

public interface DivParser { }
