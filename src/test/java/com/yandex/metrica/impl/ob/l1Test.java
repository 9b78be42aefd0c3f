/*
 * Drives l1, which runs a J on a main-looper Handler, with Robolectric's paused looper so time
 * moves only through idleFor. The settings' V() sets the period. With 4, the first run comes 2000
 * ms after b() and then every 2000 ms after that. With null, the period is 5000 ms.
 */
package com.yandex.metrica.impl.ob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class l1Test {

    private final AtomicInteger runs = new AtomicInteger();

    /**
     * Each call builds a fresh J whose action increments runs, so runs counts every execution
     * within one test.
     */
    private l1 task(final Integer interval) {
        J.Settings settings = new J.Settings() {
            public String e() {
                return "task-token";
            }

            public Integer V() {
                return interval;
            }
        };
        return new l1(new Handler(Looper.getMainLooper()), new J(() -> settings, runs::incrementAndGet));
    }

    private void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void runsEveryIntervalUntilCancelled() {
        l1 repeating = task(4);
        repeating.b();
        advance(1999);
        assertEquals(0, runs.get());
        advance(1);
        assertEquals(1, runs.get());
        advance(2000);
        assertEquals(2, runs.get());
        // A second b() while the task is already scheduled neither restarts nor doubles it. The
        // next run still comes 2000 ms later and adds exactly one.
        repeating.b();
        advance(2000);
        assertEquals(3, runs.get());
        // a() cancels the task, and 10 s with no further runs shows nothing is left posted.
        repeating.a();
        advance(10000);
        assertEquals(3, runs.get());
    }

    @Test
    public void defaultIntervalIsFiveSeconds() {
        // A null interval falls back to the default period: no run at 4999 ms, one run at 5000 ms.
        task(null).b();
        advance(4999);
        assertEquals(0, runs.get());
        advance(1);
        assertEquals(1, runs.get());
    }
}
