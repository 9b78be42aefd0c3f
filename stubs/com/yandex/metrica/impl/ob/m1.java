package com.yandex.metrica.impl.ob;

import android.os.Handler;

/** Stand-in for the metrics library's runnable of a repeating task: runs the task, then schedules itself again through l1. */
class m1 implements Runnable {
    private final Handler a;
    private final J b;

    m1(Handler handler, J task) {
        this.a = handler;
        this.b = task;
    }

    @Override
    public void run() {
        b.a();
        l1.a(a, b, this);
    }
}
