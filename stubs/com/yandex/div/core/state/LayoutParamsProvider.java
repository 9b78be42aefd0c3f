// Stand-in for a type of the absent UI library.
package com.yandex.div.core.state;

public class LayoutParamsProvider extends com.yandex.div.core.g2.l { }
