// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers;

public class ViewConfig extends g1 { }
