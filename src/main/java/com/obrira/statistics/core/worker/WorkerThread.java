package com.obrira.statistics.core.worker;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A looper thread that runs posted work in order. Work posted before start() waits for the looper.
 */
public class WorkerThread extends HandlerThread implements TaskHandler {

    public WorkerThread(String name) {
        super(name);
    }

    @Override
    public void post(Runnable task) {
        // A new Handler on each post, but all of them share this thread's one looper, so tasks
        // still run in the order posted.
        new Handler(getLooper()).post(task);
    }
}
