// Stand-in for a type of the absent UI library.
package com.yandex.div.core.providers;

public class DivRecorder extends d0 {
    public DivRecorder(boolean p0) { }
}
