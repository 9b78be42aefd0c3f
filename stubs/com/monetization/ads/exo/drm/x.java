package com.monetization.ads.exo.drm;

import android.os.Handler;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.yandex.mobile.ads.impl.eg0;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the media library's DRM session event listener, with a_2, the dispatcher that posts to each. */
public interface x {
    void d(int windowIndex, @Nullable eg0.b_2 mediaPeriodId);

    void b(int windowIndex, @Nullable eg0.b_2 mediaPeriodId);

    void c(int windowIndex, @Nullable eg0.b_2 mediaPeriodId);

    void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, int state);

    void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId);

    void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, Exception error);

    /** Posts each event, tagged with window a and period b, to every listener on its handler. */
    final class a_2 {
        public final int a;
        @Nullable
        public final eg0.b_2 b;
        private final CopyOnWriteArrayList<Pair<Handler, x>> listeners;

        public a_2() {
            this(new CopyOnWriteArrayList<>(), 0, null);
        }

        private a_2(CopyOnWriteArrayList<Pair<Handler, x>> listeners, int a, @Nullable eg0.b_2 b) {
            this.listeners = listeners;
            this.a = a;
            this.b = b;
        }

        /** A dispatcher to the same listeners for another window and period. */
        public a_2 a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
            return new a_2(listeners, windowIndex, mediaPeriodId);
        }

        public void a(Handler handler, x listener) {
            listeners.add(new Pair<>(handler, listener));
        }

        public void a(x listener) {
            for (Pair<Handler, x> p : listeners) {
                if (p.second == listener) {
                    listeners.remove(p);
                }
            }
        }

        public void i() {
            post(l -> l.d(a, b));
        }

        public void k() {
            post(l -> l.b(a, b));
        }

        public void m() {
            post(l -> l.c(a, b));
        }

        public void c(int state) {
            post(l -> l.a(a, b, state));
        }

        public void b() {
            post(l -> l.a(a, b));
        }

        public void h(Exception error) {
            post(l -> l.a(a, b, error));
        }

        private void post(Event event) {
            for (Pair<Handler, x> p : listeners) {
                // Always posts, even on the handler's own thread; the media library runs it at
                // once there.
                p.first.post(() -> event.to(p.second));
            }
        }

        private interface Event {
            void to(x listener);
        }
    }
}
