package com.yandex.metrica.impl.ob;

import android.os.Handler;

/** Stand-in for the metrics library's runnable of a repeating task: runs the task, then schedules itself again through l1. */
class m1 implements Runnable {
    private final Handler handler;
    private final J task;

    m1(Handler handler, J task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        task.a();
        l1.a(handler, task, this);
    }
}
