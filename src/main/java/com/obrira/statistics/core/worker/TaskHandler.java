package com.obrira.statistics.core.worker;

/**
 * Runs posted work away from the caller's thread.
 */
public interface TaskHandler {
    /**
     * The task may run later and on another thread; callers must not expect it to be done when
     * post returns.
     */
    void post(Runnable task);
}
