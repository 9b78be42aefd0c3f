// Stand-in for a type of the absent UI library.
package com.yandex.div.core.component;

public class ViewComponent {
    public interface Builder { }
}
