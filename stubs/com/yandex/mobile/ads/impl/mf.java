package com.yandex.mobile.ads.impl;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.monetization.ads.exo.drm.x;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Stand-in for the media library's base media source. It keeps the callers, the enabled callers,
 * the player id and the listener dispatchers, and calls the subclass on the first prepare
 * (a(gh1)), when it becomes enabled (b()) or disabled (a()), and when the last caller releases it
 * (e()).
 */
public abstract class mf implements eg0 {
    private final ArrayList<eg0.c_2> callers = new ArrayList<>(1);
    private final HashSet<eg0.c_2> enabled = new HashSet<>(1);
    private final fg0.a_2 events = new fg0.a_2();
    private final x.a_2 drmEvents = new x.a_2();
    @Nullable
    private Object playerId;

    protected abstract void a(@Nullable gh1 transferListener);

    protected abstract void b();

    protected abstract void a();

    protected abstract void e();

    @Override
    public final void a(Handler handler, fg0 listener) {
        events.a(handler, listener);
    }

    @Override
    public final void a(fg0 listener) {
        events.a(listener);
    }

    @Override
    public final void a(Handler handler, x listener) {
        drmEvents.a(handler, listener);
    }

    @Override
    public final void a(x listener) {
        drmEvents.a(listener);
    }

    @Override
    public final void a(eg0.c_2 caller, @Nullable gh1 transferListener, @Nullable Object playerId) {
        callers.add(caller);
        // A later caller is enabled at once; ExoPlayer's BaseMediaSource does so only once it has
        // a timeline, which it then hands the caller.
        if (callers.size() > 1) {
            b(caller);
            return;
        }
        this.playerId = playerId;
        enabled.add(caller);
        a(transferListener);
    }

    @Override
    public final void b(eg0.c_2 caller) {
        boolean wasDisabled = enabled.isEmpty();
        enabled.add(caller);
        if (wasDisabled) {
            b();
        }
    }

    @Override
    public final void c(eg0.c_2 caller) {
        if (enabled.remove(caller) && enabled.isEmpty()) {
            a();
        }
    }

    @Override
    public final void a(eg0.c_2 caller) {
        callers.remove(caller);
        if (!callers.isEmpty()) {
            c(caller);
            return;
        }
        playerId = null;
        enabled.clear();
        e();
    }

    protected final boolean d() {
        return !enabled.isEmpty();
    }

    @Nullable
    protected final Object c() {
        return playerId;
    }

    protected final fg0.a_2 b(@Nullable eg0.b_2 mediaPeriodId) {
        return events.a(0, mediaPeriodId);
    }

    protected final fg0.a_2 b(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
        return events.a(windowIndex, mediaPeriodId);
    }

    protected final x.a_2 a(@Nullable eg0.b_2 mediaPeriodId) {
        return drmEvents.a(0, mediaPeriodId);
    }

    protected final x.a_2 a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
        return drmEvents.a(windowIndex, mediaPeriodId);
    }
}
