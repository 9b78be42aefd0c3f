package com.yandex.metrica.impl.ob;

/**
 * Stand-in for the metrics library's repeating task. b.b() gives its current settings: e() is the
 * token its callbacks are posted with, V() the interval in 500 ms units (null for the default).
 * a() runs the task's work.
 */
public class J {
    public final Source b;
    private final Runnable work;

    public J(Source settings, Runnable work) {
        this.b = settings;
        this.work = work;
    }

    void a() {
        work.run();
    }

    public interface Source {
        Settings b();
    }

    public interface Settings {
        String e();

        Integer V();
    }
}
