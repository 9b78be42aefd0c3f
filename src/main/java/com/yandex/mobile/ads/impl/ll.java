package com.yandex.mobile.ads.impl;

import android.os.Handler;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Owns child sources keyed by id and forwards their events after the subclass maps each child
 * period id through a(T, b_2).
 */
public abstract class ll<T> extends mf {
    @Nullable
    private Handler eventHandler;
    @Nullable
    private gh1 transferListener;
    private final HashMap<T, ChildSource<T>> childSources = new HashMap<>();

    protected ll() {
    }

    @Override
    @CallSuper
    protected void a(@Nullable gh1 transferListener) {
        // The handler made here must exist before any child is added, because a(T, eg0)
        // dereferences it.
        this.transferListener = transferListener;
        this.eventHandler = zi1.a(null);
    }

    @Override
    @CallSuper
    protected final void b() {
        Iterator<ChildSource<T>> iterator = this.childSources.values().iterator();

        while(iterator.hasNext()) {
            ChildSource<T> childSource = iterator.next();
            childSource.mediaSource.b(childSource.caller);
        }

    }

    @Override
    @CallSuper
    protected void e() {
        Iterator<ChildSource<T>> iterator = this.childSources.values().iterator();

        while(iterator.hasNext()) {
            ChildSource<T> childSource = iterator.next();
            // These undo the three registrations made when the child was added: the caller, then
            // the forwarder in both listener roles.
            childSource.mediaSource.a(childSource.caller);
            childSource.mediaSource.a((fg0) childSource.forwarder);
            childSource.mediaSource.a((com.monetization.ads.exo.drm.x) childSource.forwarder);
        }

        // Clearing the map lets the same ids be added again after release.
        this.childSources.clear();
    }

    @Override
    @CallSuper
    protected final void a() {
        Iterator<ChildSource<T>> iterator = this.childSources.values().iterator();

        while(iterator.hasNext()) {
            ChildSource<T> childSource = iterator.next();
            childSource.mediaSource.c(childSource.caller);
        }

    }

    protected final void a(final T id, eg0 mediaSource) {
        // Each id may be registered only once, because put would replace the earlier entry.
        nb.a(!this.childSources.containsKey(id));
        eg0.c_2 caller = new eg0.c_2() {
            public void a(eg0 source, uf1 sourceInfo) {
                ll.this.onChildSourceInfo(id, source, sourceInfo);
            }
        };
        ll<T>.ForwardingEventListener forwarder = new ForwardingEventListener(id);
        this.childSources.put(id, new ChildSource<>(mediaSource, caller, forwarder));
        // getClass() throws NullPointerException here if a(gh1) has not run yet.
        Handler handler = this.eventHandler;
        handler.getClass();
        mediaSource.a(handler, (fg0) forwarder);
        handler = this.eventHandler;
        handler.getClass();
        mediaSource.a(handler, (com.monetization.ads.exo.drm.x) forwarder);
        mediaSource.a(caller, this.transferListener, this.c());
        // A child added while d() is false gets the same c(caller) call that a() gives every
        // registered child, so it matches them.
        if (!this.d()) {
            mediaSource.c(caller);
        }

    }

    /**
     * The cast is unchecked; ids reach this method only from the caller made for that id.
     */
    private void onChildSourceInfo(Object childId, eg0 mediaSource, uf1 sourceInfo) {
        this.b((T) childId, mediaSource, sourceInfo);
    }

    /**
     * Returning null drops the child's event for that period instead of forwarding it.
     */
    @Nullable
    protected abstract eg0.b_2 a(T id, eg0.b_2 mediaPeriodId);

    protected abstract void b(T id, eg0 mediaSource, uf1 sourceInfo);

    private final class ForwardingEventListener implements fg0, com.monetization.ads.exo.drm.x {
        private final T a;
        private fg0.a_2 b;
        private com.monetization.ads.exo.drm.x.a_2 c;

        /**
         * Starts with dispatchers for a null period id. e() replaces them once an event arrives
         * for a different window or period.
         */
        public ForwardingEventListener(T id) {
            this.b = ll.this.b((eg0.b_2)null);
            this.c = ll.this.a((eg0.b_2)null);
            this.a = id;
        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData) {
            if (this.e(windowIndex, mediaPeriodId)) {
                this.b.a(loadEventInfo, this.a(mediaLoadData));
            }

        }

        @Override
        public final void b(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData) {
            if (this.e(windowIndex, mediaPeriodId)) {
                this.b.b(loadEventInfo, this.a(mediaLoadData));
            }

        }

        @Override
        public final void c(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData) {
            if (this.e(windowIndex, mediaPeriodId)) {
                this.b.c(loadEventInfo, this.a(mediaLoadData));
            }

        }

        @Override
        public final void d(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
            if (this.e(windowIndex, mediaPeriodId)) {
                this.c.i();
            }

        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData, IOException error, boolean wasCanceled) {
            if (this.e(windowIndex, mediaPeriodId)) {
                this.b.a(loadEventInfo, this.a(mediaLoadData), error, wasCanceled);
            }

        }

        @Override
        public final void b(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
            if (this.e(windowIndex, mediaPeriodId)) {
                this.c.k();
            }

        }

        @Override
        public final void c(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
            if (this.e(windowIndex, mediaPeriodId)) {
                this.c.m();
            }

        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, uf0 mediaLoadData) {
            if (this.e(windowIndex, mediaPeriodId)) {
                this.b.a(this.a(mediaLoadData));
            }

        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, int state) {
            if (this.e(windowIndex, mediaPeriodId)) {
                this.c.c(state);
            }

        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
            if (this.e(windowIndex, mediaPeriodId)) {
                this.c.b();
            }

        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, Exception error) {
            if (this.e(windowIndex, mediaPeriodId)) {
                this.c.h(error);
            }

        }

        /**
         * A null child period id is forwarded as null. A non-null id that the subclass maps to
         * null blocks the event. The cached dispatchers are rebuilt only when the window index or
         * mapped id changes, so repeated events reuse them.
         */
        private boolean e(int windowIndex, @Nullable eg0.b_2 childMediaPeriodId) {
            eg0.b_2 mediaPeriodId = null;
            if (childMediaPeriodId != null) {
                mediaPeriodId = ll.this.a(this.a, childMediaPeriodId);
                if (mediaPeriodId == null) {
                    return false;
                }
            }

            ll.this.getClass();

            if (this.b.a != windowIndex || !zi1.a(this.b.b, mediaPeriodId)) {
                this.b = ll.this.b(windowIndex, mediaPeriodId);
            }

            if (this.c.a != windowIndex || !zi1.a(this.c.b, mediaPeriodId)) {
                this.c = ll.this.a(windowIndex, mediaPeriodId);
            }

            return true;
        }

        /**
         * A new uf0 is built only when the mapped times differ from f and g. Because the times are
         * read unchanged here, the input is returned as is.
         */
        private uf0 a(uf0 mediaLoadData) {
            ll.this.getClass();
            long mediaStartTimeMs = mediaLoadData.f;
            ll.this.getClass();
            long mediaEndTimeMs = mediaLoadData.g;
            return (mediaStartTimeMs == mediaLoadData.f && mediaEndTimeMs == mediaLoadData.g) ? mediaLoadData : new uf0(mediaLoadData.a, mediaLoadData.b, mediaLoadData.c, mediaLoadData.d, mediaLoadData.e, mediaStartTimeMs, mediaEndTimeMs);
        }
    }

    private static final class ChildSource<T> {
        public final eg0 mediaSource;
        public final eg0.c_2 caller;
        public final ll<T>.ForwardingEventListener forwarder;

        public ChildSource(eg0 mediaSource, eg0.c_2 caller, ll<T>.ForwardingEventListener forwarder) {
            this.mediaSource = mediaSource;
            this.caller = caller;
            this.forwarder = forwarder;
        }
    }
}
