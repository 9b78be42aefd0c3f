// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers;

public class DivBinder extends l0 {
    public DivBinder(com.yandex.div.core.DivConfiguration p0, java.util.concurrent.ExecutorService p1) { }
}
