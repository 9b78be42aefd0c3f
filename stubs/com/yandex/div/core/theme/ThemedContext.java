// Stand-in for a type of the absent UI library.
package com.yandex.div.core.theme;

public class ThemedContext extends android.view.ContextThemeWrapper {
    public ThemedContext(android.view.ContextThemeWrapper p0, int p1) { super(p0, p1); }
}
