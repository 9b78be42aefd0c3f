/*
 * Keeps child media sources in a map keyed by id and relays lifecycle calls and events between
 * this source and its children. Subclasses register children through a(id, mediaSource), receive
 * each child's source info through b(id, source, info), and decide through a(id, periodId) how a
 * child's period id maps to their own. a(gh1) must run before any registration, because
 * registration sets listeners on the handler it stores. Events from each child pass through that
 * child's ForwardingEventListener, which swaps in dispatchers for the mapped window and period
 * before passing them on.
 */
package com.yandex.mobile.ads.impl;

import android.os.Handler;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public abstract class ll<T> extends mf {
    @Nullable
    private Handler eventHandler;
    @Nullable
    private gh1 transferListener;
    /**
     * Holds one entry per id; each entry keeps the child, the caller it was given and the listener
     * that forwards its events, so later calls can reach all three.
     */
    private final HashMap<T, ChildSource<T>> childSources = new HashMap<>();

    protected ll() {
    }

    @Override
    @CallSuper
    protected void a(@Nullable gh1 transferListener) {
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
            childSource.mediaSource.a(childSource.caller);
            childSource.mediaSource.a((fg0) childSource.forwarder);
            childSource.mediaSource.a((com.monetization.ads.exo.drm.x) childSource.forwarder);
        }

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
        // Passes nb.a whether the id is still unregistered; otherwise the put below would replace
        // the earlier entry for that id.
        nb.a(!this.childSources.containsKey(id));
        // The caller tags each child's source info with this id and hands it to the subclass's
        // b(id, source, info).
        eg0.c_2 caller = new eg0.c_2() {
            public void a(eg0 source, uf1 sourceInfo) {
                ll.this.onChildSourceInfo(id, source, sourceInfo);
            }
        };
        ll<T>.ForwardingEventListener forwarder = new ForwardingEventListener(id);
        this.childSources.put(id, new ChildSource<>(mediaSource, caller, forwarder));
        Handler handler = this.eventHandler;
        // getClass throws NullPointerException when eventHandler is null, so a registration before
        // a(gh1) fails here rather than later.
        handler.getClass();
        mediaSource.a(handler, (fg0) forwarder);
        handler = this.eventHandler;
        handler.getClass();
        mediaSource.a(handler, (com.monetization.ads.exo.drm.x) forwarder);
        // Gives the child its caller, the stored transfer listener and this source's c() value;
        // c(caller) follows only while d() is false.
        mediaSource.a(caller, this.transferListener, this.c());
        if (!this.d()) {
            mediaSource.c(caller);
        }

    }

    private void onChildSourceInfo(Object childId, eg0 mediaSource, uf1 sourceInfo) {
        this.b((T) childId, mediaSource, sourceInfo);
    }

    /**
     * Returning null drops the child's event, because prepareDispatchers then returns false.
     */
    @Nullable
    protected abstract eg0.b_2 a(T id, eg0.b_2 mediaPeriodId);

    protected abstract void b(T id, eg0 mediaSource, uf1 sourceInfo);

    /**
     * There is one forwarder per child; each event is passed on only after prepareDispatchers
     * succeeds, with fg0 events going to loadEvents and drm.x events to drmEvents.
     */
    private final class ForwardingEventListener implements fg0, com.monetization.ads.exo.drm.x {
        private final T id;
        private fg0.a_2 loadEvents;
        private com.monetization.ads.exo.drm.x.a_2 drmEvents;

        /**
         * Starts with dispatchers for a null period id. prepareDispatchers replaces them once an
         * event arrives for a different window or period.
         */
        public ForwardingEventListener(T id) {
            this.loadEvents = ll.this.b((eg0.b_2)null);
            this.drmEvents = ll.this.a((eg0.b_2)null);
            this.id = id;
        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData) {
            if (this.prepareDispatchers(windowIndex, mediaPeriodId)) {
                this.loadEvents.a(loadEventInfo, this.mapLoadData(mediaLoadData));
            }

        }

        @Override
        public final void b(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData) {
            if (this.prepareDispatchers(windowIndex, mediaPeriodId)) {
                this.loadEvents.b(loadEventInfo, this.mapLoadData(mediaLoadData));
            }

        }

        @Override
        public final void c(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData) {
            if (this.prepareDispatchers(windowIndex, mediaPeriodId)) {
                this.loadEvents.c(loadEventInfo, this.mapLoadData(mediaLoadData));
            }

        }

        @Override
        public final void d(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
            if (this.prepareDispatchers(windowIndex, mediaPeriodId)) {
                this.drmEvents.i();
            }

        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData, IOException error, boolean wasCanceled) {
            if (this.prepareDispatchers(windowIndex, mediaPeriodId)) {
                this.loadEvents.a(loadEventInfo, this.mapLoadData(mediaLoadData), error, wasCanceled);
            }

        }

        @Override
        public final void b(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
            if (this.prepareDispatchers(windowIndex, mediaPeriodId)) {
                this.drmEvents.k();
            }

        }

        @Override
        public final void c(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
            if (this.prepareDispatchers(windowIndex, mediaPeriodId)) {
                this.drmEvents.m();
            }

        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, uf0 mediaLoadData) {
            if (this.prepareDispatchers(windowIndex, mediaPeriodId)) {
                this.loadEvents.a(this.mapLoadData(mediaLoadData));
            }

        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, int state) {
            if (this.prepareDispatchers(windowIndex, mediaPeriodId)) {
                this.drmEvents.c(state);
            }

        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
            if (this.prepareDispatchers(windowIndex, mediaPeriodId)) {
                this.drmEvents.b();
            }

        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, Exception error) {
            if (this.prepareDispatchers(windowIndex, mediaPeriodId)) {
                this.drmEvents.h(error);
            }

        }

        /**
         * Maps a non-null child period id through the subclass, then rebuilds each dispatcher
         * whose window index differs or whose period id zi1.a does not accept. Example:
         * dispatchers built for window 0 and an event for window 2 get both replaced with ones for
         * window 2. A null child id stays null and is not mapped.
         */
        private boolean prepareDispatchers(int windowIndex, @Nullable eg0.b_2 childMediaPeriodId) {
            eg0.b_2 mediaPeriodId = null;
            if (childMediaPeriodId != null) {
                mediaPeriodId = ll.this.a(this.id, childMediaPeriodId);
                if (mediaPeriodId == null) {
                    return false;
                }
            }

            if (this.loadEvents.a != windowIndex || !zi1.a(this.loadEvents.b, mediaPeriodId)) {
                this.loadEvents = ll.this.b(windowIndex, mediaPeriodId);
            }

            if (this.drmEvents.a != windowIndex || !zi1.a(this.drmEvents.b, mediaPeriodId)) {
                this.drmEvents = ll.this.a(windowIndex, mediaPeriodId);
            }

            return true;
        }

        /**
         * Both times are read from mediaLoadData itself, so the comparison holds and the same
         * object is returned; the other branch would copy its fields with new times.
         */
        private uf0 mapLoadData(uf0 mediaLoadData) {
            long mediaStartTimeMs = mediaLoadData.f;
            long mediaEndTimeMs = mediaLoadData.g;
            return (mediaStartTimeMs == mediaLoadData.f && mediaEndTimeMs == mediaLoadData.g) ? mediaLoadData : new uf0(mediaLoadData.a, mediaLoadData.b, mediaLoadData.c, mediaLoadData.d, mediaLoadData.e, mediaStartTimeMs, mediaEndTimeMs);
        }
    }

    /**
     * Immutable record of what a registration set up, used by the loops over children and by e()
     * to reach each child.
     */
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
