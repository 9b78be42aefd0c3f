package com.yandex.mobile.ads.impl;

import android.os.Handler;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the media library's load event listener, with a_2, the dispatcher that posts to each. */
public interface fg0 {
    void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData);

    void b(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData);

    void c(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData);

    void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData,
           IOException error, boolean wasCanceled);

    void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, uf0 mediaLoadData);

    /** Posts each event, tagged with window a and period b, to every listener on its handler. */
    final class a_2 {
        public final int a;
        @Nullable
        public final eg0.b_2 b;
        private final CopyOnWriteArrayList<Pair<Handler, fg0>> listeners;

        public a_2() {
            this(new CopyOnWriteArrayList<>(), 0, null);
        }

        private a_2(CopyOnWriteArrayList<Pair<Handler, fg0>> listeners, int a, @Nullable eg0.b_2 b) {
            this.listeners = listeners;
            this.a = a;
            this.b = b;
        }

        /** A dispatcher to the same listeners for another window and period. */
        public a_2 a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
            return new a_2(listeners, windowIndex, mediaPeriodId);
        }

        /**
         * Unlike the media library, which rejects a null handler or listener here, this stub
         * stores them as given, so a null handler fails only later, when post hands it an event.
         */
        public void a(Handler handler, fg0 listener) {
            listeners.add(new Pair<>(handler, listener));
        }

        public void a(fg0 listener) {
            for (Pair<Handler, fg0> p : listeners) {
                if (p.second == listener) {
                    listeners.remove(p);
                }
            }
        }

        public void a(jc0 info, uf0 data) {
            post(l -> l.a(a, b, info, data));
        }

        public void b(jc0 info, uf0 data) {
            post(l -> l.b(a, b, info, data));
        }

        public void c(jc0 info, uf0 data) {
            post(l -> l.c(a, b, info, data));
        }

        public void a(jc0 info, uf0 data, IOException error, boolean wasCanceled) {
            post(l -> l.a(a, b, info, data, error, wasCanceled));
        }

        public void a(uf0 data) {
            post(l -> l.a(a, b, data));
        }

        private void post(Event event) {
            for (Pair<Handler, fg0> p : listeners) {
                p.first.post(() -> event.to(p.second));
            }
        }

        private interface Event {
            void to(fg0 listener);
        }
    }
}
