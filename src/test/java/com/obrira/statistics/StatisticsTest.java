/*
 * Runs the statistics module end to end against a local StatsServer. Class setup points the module
 * at the server through the statistics.base_url system property and presets the GAID. Each test
 * calls start(), which initialises the SDK once per JVM and waits until login and the loaded
 * config are both in. Tests then report through SdkManager or EventDispatcher and inspect what the
 * server recorded. Uploads finish on the main looper, so await() pumps that looper until a
 * condition holds, and settle() after each test waits until both of EventDispatcher's upload flags
 * clear. Events from earlier tests stay on the server, so lookups filter by field value rather
 * than by position.
 */
package com.obrira.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;

import com.obrira.bridge.JsonDataCallback;
import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.jni.SdkManager;
import com.obrira.statistics.config.ActionStatus;
import com.obrira.statistics.config.ConfigManager;
import com.obrira.statistics.core.ApiHelper;
import com.obrira.statistics.core.HttpPoster;
import com.obrira.statistics.event.AppLifecycleTracker;
import com.obrira.statistics.event.UsageTracker;
import com.obrira.statistics.prefs.PreferenceStore;
import com.obrira.statistics.prefs.SharedPrefsStore;

import example.GameApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import statsserver.StatsServer;

/**
 * The statistics module as SdkManager.initSdk starts it, against the stand-in server. The module
 * starts once per process (static state): the first test by name starts it, later tests reuse it.
 * instrumentedPackages changes nothing but gives this class a Robolectric sandbox of its own, so no
 * other test class has started the module before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class, instrumentedPackages = "com.obrira.statistics")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StatisticsTest {
    /**
     * Set into ApiHelper.gaid before any test runs, and expected back as device_id in the rdid
     * report.
     */
    static final String GAID = "38400000-8cf0-11bd-b23e-10b96e40000d";
    static StatsServer server;
    /**
     * Holds whatever the property held before, so stop() can restore it; null means it was unset
     * and must be cleared instead.
     */
    static String previousUrl;
    /**
     * Keeps initSdk to a single call per JVM, because the module's state is static and outlives
     * each test instance.
     */
    static boolean started;
    /**
     * Volatile because the config callback may write it on a thread other than the test thread
     * that polls it in await().
     */
    static volatile JSONObject loaded;

    /**
     * A condition that may throw, so lambdas can call reflective getBoolean or JSON accessors
     * without wrapping checked exceptions.
     */
    interface Check { boolean ok() throws Exception; }

    @BeforeClass
    public static void serve() throws Exception {
        server = new StatsServer();
        // The first object is what tests later find merged into the loaded app config (stat_probe,
        // interstitial_show_interval 40). The second surfaces through ConfigManager and prefs
        // (ad_event_time 1500 ms, heartbeat events off).
        server.setConfig(new JSONObject("{\"stat_probe\":\"from-server\",\"interstitial_show_interval\":40}"),
                new JSONObject("{\"ad_event_time\":1500,\"is_heart_beat_event\":false}"));
        // setProperty returns the old value, which is saved here for stop().
        previousUrl = System.setProperty("statistics.base_url", server.baseUrl());
        ApiHelper.gaid = GAID; // what Play services would give; the module asks them only without it
    }

    @AfterClass
    public static void stop() {
        server.stop();
        if (previousUrl == null) System.clearProperty("statistics.base_url");
        else System.setProperty("statistics.base_url", previousUrl);
    }

    /** The module reads Robolectric's clock, which starts near 1970: set it to today, as on a device. */
    @Before
    public void today() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** As the ad handler's doApplication does. */
    static void start() throws Exception {
        if (!started) {
            started = true;
            SdkManager.initSdk(RuntimeEnvironment.getApplication(), new JsonDataCallback() {
                // Ignored: only onConfigLoaded feeds the readiness check.
                public void onConfigUpdated(JSONObject json) {}
                public void onConfigLoaded(JSONObject json) { loaded = json; }
            });
        }
        // Runs on every call, including when already started, so no test proceeds before the login
        // flag and the loaded config are both set.
        await(() -> SdkConfig2.loginDone.get() && loaded != null);
    }

    /** Runs main-looper work (AsyncTask results) until done, for at most 10 s. */
    static void await(Check check) throws Exception {
        // The sleep sits in the update clause, so it only happens after a failed check. 1000
        // failed checks at 10 ms each bound the wait at about 10 s plus looper time.
        for (int i = 0; !check.ok(); i++, Thread.sleep(10)) {
            // Fails on the 1001st unsuccessful check.
            assertTrue("timed out", i < 1000);
            // Under Robolectric, work posted to the main looper (such as AsyncTask results) runs
            // only when the looper is idled here, so without this call the condition could never
            // turn true.
            ShadowLooper.idleMainLooper();
        }
    }

    /** Waits out uploads in flight: their results run on the main looper, which each test resets. */
    @After
    public void settle() throws Exception {
        Field custom = EventDispatcher.class.getDeclaredField("customUploading");
        Field ad = EventDispatcher.class.getDeclaredField("adUploading");
        custom.setAccessible(true);
        ad.setAccessible(true);
        // getBoolean(null) reads the static flags. Both must be false, because an upload whose
        // result lands after the looper reset would otherwise leak into the next test.
        await(() -> !custom.getBoolean(null) && !ad.getBoolean(null));
    }

    static List<JSONObject> events(String path, String field, Object value) {
        List<JSONObject> found = new ArrayList<>();
        // optString turns a numeric field into text and a missing field into an empty string, so
        // an int value such as 7 matches a stored 7. Results keep the server's order.
        for (JSONObject e : server.events(path)) if (String.valueOf(value).equals(e.optString(field))) found.add(e);
        return found;
    }

    static PreferenceStore prefs() {
        // A fresh store over ApiHelper.context each call, so it reads whatever the module has
        // written by now.
        return new SharedPrefsStore(ApiHelper.context);
    }

    @Test
    public void aStartLogsInStoresUidAndRegisterDateAndStartsUploadTimers() throws Exception {
        start();
        String uuid = prefs().getString("YzAndroidLocalUUID", null);
        // The uid the server assigned to this uuid must be what the module stored locally.
        assertEquals(server.uid(uuid).intValue(), prefs().getInt("YzReferenceId", -1));
        assertEquals(server.registerDate(uuid).longValue(), prefs().getLong("YzRegisterDate", -1));

        // Drains uploads started by login first, so only the timer can deliver the probe below.
        settle();
        SdkManager.reportIntEvent("timer_probe", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // ad_event_time; no flush
        // No flush was called, so this event can arrive only through the upload timer.
        await(() -> events("ae/v2/event", "event_key", "timer_probe").size() == 1);
    }

    @Test
    public void remoteConfigIsDecryptedAndMergedIntoTheSdkConfig() throws Exception {
        start();
        assertEquals("from-server", loaded.getString("stat_probe"));
        assertEquals(40, loaded.getInt("interstitial_show_interval")); // over the bundled 25
        assertEquals("googleplay", loaded.getString("channel"));        // the bundled config stays
        // 1500 comes from the second config object the server was given.
        assertEquals(1500, new ConfigManager(prefs()).getAdEventTime());
        // The default of true makes a false result prove the server value was written to prefs.
        assertFalse(prefs().getBoolean("is_heart_beat_event", true));
    }

    @Test
    public void remoteConfigIsThereAfterARestart() throws Exception {
        start();
        // A new ConfigManager reads only from prefs, so this shows the merged config was
        // persisted.
        JSONObject kept = new ConfigManager(prefs()).getAppData();   // as a new process reads it
        assertEquals("from-server", kept.getString("stat_probe"));
        assertEquals(40, kept.getInt("interstitial_show_interval"));
    }

    @Test
    public void appParamsCarryTheLoginUidAndLoginSendsDeviceAndNetwork() throws Exception {
        start();
        // A raw Map, since getStatisticsInfo mixes string and numeric values.
        Map params = SdkManager.getStatisticsInfo(ApiHelper.context);
        String uuid = (String) params.get("uuid");
        assertEquals(server.uid(uuid), params.get("uid"));
        assertEquals(server.registerDate(uuid), params.get("register_date"));
        assertEquals(SdkManager.getSdkConfig().yw_app_id, params.get("app_id"));

        // The first login request recorded for the process.
        JSONObject login = server.requests("as/login/v3").get(0);
        assertEquals(uuid, login.getString("uuid"));
        assertEquals(SdkManager.getSdkConfig().channel, login.getString("channel"));
        assertEquals("Android", login.getString("os"));
        assertEquals(ApiHelper.context.getPackageName(), login.getString("pkg"));
        assertTrue(login.has("net_type") && login.getInt("screen_width") > 0);
    }

    @Test
    public void customAndLevelEventsReachTheEventPath() throws Exception {
        start();
        SdkManager.reportStringEvent("stage", "forest");
        SdkManager.reportLevelEvent(7, ActionStatus.START);
        SdkManager.reportLevelEvent(7, ActionStatus.SUCCESS);
        // Forces the upload now instead of waiting for the timer.
        EventDispatcher.flush();
        await(() -> events("ae/v2/event", "level_id", 7).size() == 2);

        JSONObject custom = events("ae/v2/event", "event_key", "stage").get(0);
        assertEquals("forest", custom.getString("event_value"));
        // A string-valued custom event is sent with event_type 2.
        assertEquals(2, custom.getInt("event_type"));
        List<JSONObject> level = events("ae/v2/event", "level_id", 7);
        // START is sent as status 1 without a duration; SUCCESS is sent as status 2 with one.
        assertEquals(1, level.get(0).getInt("status"));
        assertFalse(level.get(0).has("duration"));
        assertEquals(2, level.get(1).getInt("status"));
        assertTrue(level.get(1).has("duration"));
        // The most recent upload request must carry the uid stored at login.
        JSONObject upload = server.requests("ae/v2/event").get(server.requests("ae/v2/event").size() - 1);
        assertEquals(prefs().getInt("YzReferenceId", -1), upload.getInt("uid"));
    }

    @Test
    public void adEventsReachTheAdPath() throws Exception {
        start();
        SdkManager.reportAdEvent(AdFormat.INTERSTITIAL, AdEvent.SHOW_SUCCESS);
        SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.AD_ID_REQUEST_FAIL,
                new AdEventParams("unit-9", 204, "no fill"));
        EventDispatcher.flush();
        // Expects exactly two, so these must be the first ad events the server sees in this
        // process.
        await(() -> server.events("ae/ad").size() == 2);

        JSONObject shown = server.events("ae/ad").get(0);
        // INTERSTITIAL is sent as ad_type 2 and SHOW_SUCCESS as ad_status 3; REWARD_VIDEO is
        // ad_type 3 and AD_ID_REQUEST_FAIL is 12.
        assertEquals(2, shown.getInt("ad_type"));
        assertEquals(3, shown.getInt("ad_status"));
        JSONObject failed = server.events("ae/ad").get(1);
        assertEquals(3, failed.getInt("ad_type"));
        assertEquals(12, failed.getInt("ad_status"));
        assertEquals("unit-9", failed.getString("ad_id"));
        // ad_info is built from the params' code and message only; the unit id goes to ad_id.
        assertEquals("{\"code\":204,\"msg\":\"no fill\"}", failed.getJSONObject("ad_info").toString());
    }

    @Test
    public void gaidIsReportedAfterLogin() throws Exception {
        start();
        // The module sets this flag once the GAID report has been accepted.
        await(() -> prefs().getBoolean("yzGaidReportKey", false));
        JSONObject report = server.requests("ae/rdid").get(0);
        assertEquals(GAID, report.getString("device_id"));
        assertEquals("gaid", report.getString("device_id_type"));
    }

    @Test
    public void usageIsSettledAsADurationEventWhenTheActivityPauses() throws Exception {
        start();
        // SdkConfig2.init registers this on the application it starts in, which was an earlier test's
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(new AppLifecycleTracker(app));
        ShadowLooper.idleMainLooper(); // its first tick, before any activity is in the foreground
        int before = events("ae/v2/event", "event_type", 4).size();   // the crash test's run duration
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // two 2 s ticks
        // Pausing the activity settles the accumulated foreground time into a type-4 duration
        // event.
        activity.pause();
        await(() -> events("ae/v2/event", "event_type", 4).size() > before);

        JSONObject duration = events("ae/v2/event", "event_type", 4).get(before);
        // Two 2 s ticks give 4 s of duration.
        assertEquals(4, duration.getInt("duration"));
        assertEquals(ApiHelper.sessionId, duration.getString("session_id"));
    }

    @Test
    public void crashIsSentWithTheRunDurationThenForwarded() throws Exception {
        start();
        Application app = RuntimeEnvironment.getApplication();   // tracked as SdkConfig2.init tracks its own
        app.registerActivityLifecycleCallbacks(new AppLifecycleTracker(app));
        Robolectric.buildActivity(Activity.class).setup();   // the app comes to the foreground
        // Three seconds in the foreground, which the crash path is expected to report as the run
        // duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        CrashReporter reporter = CrashReporter.getInstance();
        Throwable[] forwarded = new Throwable[1];
        List<List<JSONObject>> sent = new ArrayList<>();
        // The reporter forwards to this field, so replacing it by reflection lets the test capture
        // the forwarded throwable.
        Field previous = CrashReporter.class.getDeclaredField("defaultHandler");
        previous.setAccessible(true);
        // the handler it forwards to throws, which keeps the reporter from ending this JVM after it
        previous.set(reporter, (Thread.UncaughtExceptionHandler) (t, e) -> {
            forwarded[0] = e;
            sent.add(events("ae/v2/event", "event_type", 1));   // at the end of the reporter's 2 s wait
            sent.add(events("ae/v2/event", "event_type", 4));
            throw new IllegalStateException("forwarded");
        });
        // The thread throws at once, and the reporter is set as its handler so the crash goes
        // through it.
        Thread crashing = new Thread(() -> { throw new IllegalArgumentException("boom"); });
        crashing.setUncaughtExceptionHandler(reporter);
        crashing.start();
        // Bounded at 5 s, which covers the reporter's own 2 s wait before forwarding.
        crashing.join(5000);
        assertEquals("boom", forwarded[0].getMessage());

        // The first type-1 event is the crash report.
        JSONObject crash = sent.get(0).get(0);
        assertEquals("java.lang.IllegalArgumentException: boom", crash.getString("error"));
        assertTrue(crash.getString("error_stack").contains("StatisticsTest"));
        assertEquals(3, sent.get(1).get(0).getInt("duration"));   // seconds in the foreground, not since 1970
    }

    // rules

    @Test
    public void postRetries5xxAndReadsTheLastAnswer() throws Exception {
        start();
        HttpPoster poster = new HttpPoster();
        poster.maxRetries = 1; // retries after the second wait a random back-off of seconds
        Map<String, String> auth = Collections.singletonMap("Authorization", "Basic eA==");
        String url = server.baseUrl() + "as/login/v3";
        int before = server.attempts("as/login/v3");
        // With one 503, the first attempt fails and the single retry succeeds, so attempts grow by
        // 2.
        server.failNext("as/login/v3", 503, 1);
        Map<String, Object> args = new HashMap<>();
        args.put("uuid", "retry-probe");
        JSONObject ok = new JSONObject(poster.postForBody(url, args, auth));
        assertEquals(server.uid("retry-probe").intValue(), ok.getJSONObject("data").getInt("uid"));
        assertEquals(before + 2, server.attempts("as/login/v3"));

        // Two 500s use up the first try and the one retry; the last answer's body (code 500) is
        // returned, bringing attempts to before + 4.
        server.failNext("as/login/v3", 500, 2);
        assertEquals(500, new JSONObject(poster.postForBody(url, args, auth)).getInt("code"));
        // A 404 is returned at once with no retry, adding one attempt for before + 5.
        server.failNext("as/login/v3", 404, 1);
        assertEquals(404, new JSONObject(poster.postForBody(url, args, auth)).getInt("code"));
        assertEquals(before + 5, server.attempts("as/login/v3")); // no retry on 4xx
    }

    @Test
    public void onlyHttp200CountsAsSentAndOtherAnswersKeepEventsQueued() throws Exception {
        start();
        // A 201 is a success by HTTP rules, but the module must treat it as unsent.
        server.failNext("ae/v2/event", 201, 1);
        SdkManager.reportIntEvent("kept", 1);
        EventDispatcher.flush();
        // Waits for the first, refused upload to finish before checking that nothing arrived.
        settle();
        assertTrue(events("ae/v2/event", "event_key", "kept").isEmpty());
        // The second flush must resend the same queued event.
        EventDispatcher.flush();
        await(() -> events("ae/v2/event", "event_key", "kept").size() == 1);
    }

    @Test
    public void eventValuesCarryTheirTypeCode() throws Exception {
        start();
        Map<String, Object> gems = new HashMap<>();
        gems.put("gems", 3);
        SdkManager.reportIntEvent("vt_int", 42);
        SdkManager.reportStringEvent("vt_string", "blue");
        SdkManager.reportEventWithParams("vt_json", gems);
        EventDispatcher.addCustomEvent("vt_none");
        EventDispatcher.flush();
        // All four go in one flush, so waiting for the last one is enough.
        await(() -> events("ae/v2/event", "event_key", "vt_none").size() == 1);

        JSONObject i = events("ae/v2/event", "event_key", "vt_int").get(0);
        // An int value is sent as the string "42" with type code 1. A string is type 2, a map is
        // sent as a JSON object with type 3, and an event with no value has no event_value field
        // and type 0.
        assertEquals("42", i.get("event_value"));
        assertEquals(1, i.getInt("event_value_type"));
        assertEquals(2, events("ae/v2/event", "event_key", "vt_string").get(0).getInt("event_value_type"));
        JSONObject j = events("ae/v2/event", "event_key", "vt_json").get(0);
        assertEquals(3, j.getJSONObject("event_value").getInt("gems"));
        assertEquals(3, j.getInt("event_value_type"));
        JSONObject none = events("ae/v2/event", "event_key", "vt_none").get(0);
        assertFalse(none.has("event_value"));
        assertEquals(0, none.getInt("event_value_type"));
    }

    @Test
    public void pastTheCapOf150PendingEventsAreDropped() throws Exception {
        start();
        // Empties the queue first, so the cap is reached only by the events below.
        EventDispatcher.flush();
        settle();
        // Queues 152 events with values 0 to 151. The assertions expect only the last, value 151,
        // to reach the server.
        for (int i = 0; i <= 151; i++) SdkManager.reportIntEvent("cap", i);
        EventDispatcher.flush();
        await(() -> !events("ae/v2/event", "event_key", "cap").isEmpty());
        List<JSONObject> cap = events("ae/v2/event", "event_key", "cap");
        assertEquals(1, cap.size());
        assertEquals("151", cap.get(0).getString("event_value"));
    }

    @Test
    public void sessionExpiresAfter90sAway() {
        // Needs no start(): UsageTracker reads its own prefs when constructed.
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences usage = app.getSharedPreferences("yw_usage_tracker_prefs", 0);
        // Uses the tracker's clock, so the offsets below are relative to the time it sees.
        long now = new UsageTracker(app).now();
        usage.edit().putString("yzReporAppSessionIdKey", "s1").putInt("yw_total_time", 30)
                .putLong("yw_end_time", now - 60000).commit();
        // Sixty seconds away is under 90 s, so the stored total of 30 and session s1 are kept.
        assertEquals(30, new UsageTracker(app).getTotalTime());
        assertEquals("s1", ApiHelper.sessionId);

        // Ninety-one seconds away ends the session: the total resets to 0 and a new session id
        // replaces s1 under the same key.
        usage.edit().putLong("yw_end_time", now - 91000).commit();
        assertEquals(0, new UsageTracker(app).getTotalTime());
        assertNotEquals("s1", ApiHelper.sessionId);
        assertEquals(ApiHelper.sessionId, usage.getString("yzReporAppSessionIdKey", null));
    }
}
