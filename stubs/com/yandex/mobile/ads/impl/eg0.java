package com.yandex.mobile.ads.impl;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.monetization.ads.exo.drm.x;

/**
 * Stand-in for the media library's media source: callers prepare, enable (b), disable (c) and
 * release (a) it; listeners get its load (fg0) and DRM (x) events on their handlers.
 */
public interface eg0 {
    void a(Handler handler, fg0 listener);

    void a(fg0 listener);

    void a(Handler handler, x listener);

    void a(x listener);

    void a(c_2 caller, @Nullable gh1 transferListener, @Nullable Object playerId);

    void b(c_2 caller);

    void c(c_2 caller);

    void a(c_2 caller);

    /** Identifies a media period by its uid a. */
    final class b_2 {
        public final Object a;

        public b_2(Object a) {
            this.a = a;
        }

        @Override
        public boolean equals(Object o) {
            // Uid only; ExoPlayer's MediaPeriodId also compares ad and window fields.
            return o instanceof b_2 && a.equals(((b_2) o).a);
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }
    }

    /** Told each time the source has a new timeline. */
    interface c_2 {
        void a(eg0 source, uf1 timeline);
    }
}
