// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

public class DivTextBinder extends y {
    public DivTextBinder(ContainerState p0) { }
}
