/*
 * Schedules m1 on a handler under a token taken from task.b.b().e(), so a() can cancel the pending
 * post and b() can replace it with a new one.
 */
package com.yandex.metrica.impl.ob;

import android.os.Handler;
import android.os.SystemClock;

class l1 {
    private final Handler handler;
    private final J task;
    private final m1 runnable;

    l1(Handler handler, J task) {
        this.handler = handler;
        this.task = task;

        runnable = new m1(handler, task);
    }

    void a() {
        handler.removeCallbacks(runnable, task.b.b().e());
    }

    void b() {
        l1.a(handler, task, runnable);
    }


    static void a(Handler handler, J task, Runnable runnable) {
        // Removing the earlier post first keeps at most one of this runnable pending per token.
        // Example: a V() of 4 posts 2000 ms after now.
        handler.removeCallbacks(runnable, task.b.b().e());
        String token = task.b.b().e();
        long now = SystemClock.uptimeMillis();
        Integer interval = task.b.b().V();
        // falls back to 10 units of 500 ms when no interval is configured
        handler.postAtTime(
                runnable,
                token,
                now + (interval == null ? 10 : interval) * 500
        );
    }
}
