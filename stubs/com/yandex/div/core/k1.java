// Stand-in for a type of the absent UI library.
package com.yandex.div.core;

import javax.inject.Provider;

public class k1 {
    public static Provider<java.util.concurrent.ExecutorService> a(i1 p0) { return java.util.concurrent.ForkJoinPool::commonPool; }
}
