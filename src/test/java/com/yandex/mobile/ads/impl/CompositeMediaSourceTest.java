/*
 * Tests ll, a composite source that owns child sources keyed by id, through a subclass that maps
 * each child period to "id/period" and drops a period named "drop". Child records its prepare,
 * enable, disable and release calls as single letters. Recorder logs every load and DRM event the
 * composite delivers on the main looper. prepareWithChild registers the recorder, prepares the
 * composite for a player, then adds child x, which is prepared at once because the composite
 * already is.
 */
package com.yandex.mobile.ads.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.monetization.ads.exo.drm.x;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompositeMediaSourceTest {

    /** A child source that logs prepare (p), enable (e), disable (d) and release (r). */
    static final class Child extends mf {
        String log = "";

        protected void a(gh1 transferListener) { log += "p"; }
        protected void b() { log += "e"; }
        protected void a() { log += "d"; }
        protected void e() { log += "r"; }
    }

    private final List<String> events = new ArrayList<>();
    /**
     * Ignores timeline updates; it only serves as the caller passed to the composite's prepare,
     * disable, enable and release methods.
     */
    private final eg0.c_2 player = (source, timeline) -> { };

    /** Maps child period "p" of child "x" to "x/p"; period "drop" maps to null. */
    private final ll<String> composite = new ll<String>() {
        protected eg0.b_2 a(String id, eg0.b_2 period) {
            return "drop".equals(period.a) ? null : new eg0.b_2(id + "/" + period.a);
        }

        // Child timeline changes are ignored, since no test here checks them.
        protected void b(String id, eg0 source, uf1 timeline) { }
    };

    private final class Recorder implements fg0, x {
        /**
         * Formats each delivered event as its name, window index and mapped period id, or null
         * when the event has no period, so whole sequences can be compared as strings.
         */
        private void log(String event, int window, eg0.b_2 period) {
            events.add(event + " " + window + " " + (period == null ? null : period.a));
        }

        public void a(int w, eg0.b_2 p, jc0 info, uf0 data) { log("loadA", w, p); }
        public void b(int w, eg0.b_2 p, jc0 info, uf0 data) { log("loadB", w, p); }
        public void c(int w, eg0.b_2 p, jc0 info, uf0 data) { log("loadC", w, p); }
        public void a(int w, eg0.b_2 p, jc0 info, uf0 data, IOException e, boolean c) { log("loadError", w, p); }
        public void a(int w, eg0.b_2 p, uf0 data) { log("format", w, p); }
        public void d(int w, eg0.b_2 p) { log("drmD", w, p); }
        public void b(int w, eg0.b_2 p) { log("drmB", w, p); }
        public void c(int w, eg0.b_2 p) { log("drmC", w, p); }
        public void a(int w, eg0.b_2 p, int state) { log("drmState" + state, w, p); }
        public void a(int w, eg0.b_2 p) { log("drmA", w, p); }
        public void a(int w, eg0.b_2 p, Exception e) { log("drmError", w, p); }
    }

    private Child prepareWithChild() {
        Handler main = new Handler(Looper.getMainLooper());
        Recorder recorder = new Recorder();
        // The same recorder is registered through both overloads, cast to pick each one: once as
        // the load listener and once as the DRM listener.
        composite.a(main, (fg0) recorder);
        composite.a(main, (x) recorder);
        composite.a(player, null, "player-1");
        Child child = new Child();
        composite.a("x", child);
        return child;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forwardsChildEventsUnderMappedPeriods() {
        Child child = prepareWithChild();
        uf0 data = new uf0(1, 2, null, 0, null, 0, 1000);
        // b(window, period) gives the child's load-event dispatcher and a(window, period) its
        // DRM-event dispatcher, and the child fires events on each.
        child.b(2, new eg0.b_2("p")).a(new jc0(), data);
        // The drop period maps to null, so this event is never delivered. By contrast, the next
        // event, which has no period at all, is still delivered with a null period.
        child.b(2, new eg0.b_2("drop")).a(new jc0(), data);
        child.b(0, null).a(data);
        child.a(3, new eg0.b_2("p")).h(new Exception());
        child.a(3, new eg0.b_2("p")).c(5);
        // Events are posted to the main looper, so nothing reaches events until the looper is
        // idled.
        idle();
        // Window indexes pass through unchanged (2 stays 2 and 3 stays 3); only the period ids are
        // rewritten.
        assertEquals(Arrays.asList("loadA 2 x/p", "format 0 null", "drmError 3 x/p", "drmState5 3 x/p"), events);
    }

    @Test
    public void childrenFollowTheCompositeLifecycle() {
        Child child = prepareWithChild();
        assertEquals("p", child.log);
        // Disabling and then enabling the composite passes both calls to the child, so the log
        // goes from p to pde.
        composite.c(player);
        composite.b(player);
        assertEquals("pde", child.log);
        // Adding a second child under an id already in use must throw IllegalStateException.
        try {
            composite.a("x", new Child());
            throw new AssertionError("id added twice");
        } catch (IllegalStateException expected) {
        }
        // The composite is disabled again before child y is added. A child added while the
        // composite is disabled is prepared and then disabled straight away, giving pd.
        composite.c(player);
        Child late = new Child();
        composite.a("y", late);
        assertEquals("pd", late.log);
        // On release, x was enabled, so it is disabled first and then released (pdedr). y was
        // already disabled and is only released (pdr).
        composite.a(player);
        assertEquals("pdedr", child.log);
        assertEquals("pdr", late.log);
        // After release, the child's events no longer reach the recorder, so events stays empty.
        child.b(0, new eg0.b_2("p")).a(new jc0(), new uf0(1, 2, null, 0, null, 0, 0));
        idle();
        assertEquals(0, events.size());
        // Once released, the id x is free again, so adding it a second time does not throw.
        composite.a("x", child);
    }
}
