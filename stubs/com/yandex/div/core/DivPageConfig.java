// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

public class DivPageConfig extends p1 {
    public DivPageConfig(com.yandex.div.core.providers.DivConfigProvider p0, ActionBinder p1, DivViewBinder p2, com.yandex.div.core.focus.DivFocusTracker p3) { }
}
