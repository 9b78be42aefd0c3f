/*
 * Exercises SdkBridge's static calls inside a GameActivity built by Robolectric. App puts
 * recording proxies into SdkManager's handler maps before initModules runs. Each proxy call is
 * stored in calls as "tag.method" plus its String, Number, Map and Enum arguments, and its full
 * argument array goes into lastArgs under the same key. start clears calls after setup, so only
 * the test's own calls remain. Reflection helpers reset SdkManager's static counters and read the
 * newest event in EventDispatcher's queues.
 */
package game.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.obrira.R;
import com.obrira.ads.DebugLog;
import com.obrira.bridge.AdHandler;
import com.obrira.bridge.InitConfig;
import com.obrira.bridge.PayHandler;
import com.obrira.bridge.StatisticsHandler;
import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.jni.SdkManager;
import com.obrira.popup.ActionPopup;
import com.obrira.popup.FloatingButton;
import com.obrira.statistics.EventDispatcher;
import com.obrira.storage.PrefsHelper;

import example.GameActivity;
import example.GameApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/**
 * Each call of SdkBridge, run from the example host's start. The bundled config names no pay or
 * statistics handler, so App puts recording handlers into SdkManager's handler maps before
 * initModules runs; the recording ad handler takes ApplovinAd's place, which is then not built.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SdkBridgeTest.App.class)
public class SdkBridgeTest {
    /**
     * Static so that the proxies made in App.attachBaseContext and the test methods share them.
     * Cleared when the Application attaches and again by start.
     */
    static final List<String> calls = new ArrayList<>();
    static final Map<String, Object[]> lastArgs = new HashMap<>();

    public static class App extends GameApplication {
        @Override
        protected void attachBaseContext(Context base) {
            // Clears calls from an earlier test before the handlers are registered and the SDK
            // starts.
            calls.clear();
            // Registering under the ApplovinAd key puts the recorder where that ad handler would
            // otherwise go.
            register("adHandlers", "ApplovinAd", "ad", AdHandler.class);
            register("payHandlers", "test", "pay", PayHandler.class);
            register("statisticsHandlers", "test", "stat", StatisticsHandler.class);
            super.attachBaseContext(base);
        }
    }

    /**
     * Reads a static Map from SdkManager and puts a dynamic proxy for the given interface under
     * the key. The raw cast to Map<String, Object> is unchecked.
     */
    static void register(String map, String key, String tag, Class<?> type) {
        ((Map<String, Object>) get(SdkManager.class, map)).put(key, Proxy.newProxyInstance(type.getClassLoader(),
                new Class<?>[]{type}, (proxy, m, args) -> {
                    // Object's methods are answered without logging: equals compares identity and
                    // hashCode gets 0, so the proxy can sit in a map.
                    if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? proxy == args[0] : 0;
                    StringBuilder b = new StringBuilder(tag + "." + m.getName());
                    // Arguments of other types, such as a Context or an Activity, are left out of
                    // the string, as are nulls, since instanceof is false for them. For example,
                    // showFloatIcon(3, 4) is logged as "ad.showFloatIcon 3 4".
                    for (Object a : args == null ? new Object[0] : args)
                        if (a instanceof String || a instanceof Number || a instanceof Map || a instanceof Enum) b.append(" ").append(a);
                    calls.add(b.toString());
                    // Only the newest argument array per method is kept. For init, this is what
                    // lets the test check the InitConfig it received.
                    lastArgs.put(tag + "." + m.getName(), args);
                    return null;
                }));
    }

    /**
     * Reads a static field, private or not. Any reflective failure becomes an AssertionError, so
     * the test fails at once.
     */
    static Object get(Class<?> c, String name) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Writes a static SdkManager field; tests use it to zero counters and limits so only the
     * config they set decides the outcome.
     */
    static void set(String name, Object value) {
        try {
            Field f = SdkManager.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static List<?> queue(String name) {
        return (List<?>) get(EventDispatcher.class, name);
    }

    /** The upload form of the newest event in EventDispatcher's custom or ad queue. */
    static JSONObject last(String name) throws Exception {
        // Calls toJson on the last element by reflection. An empty queue makes get(-1) throw.
        List<?> q = queue(name);
        Object e = q.get(q.size() - 1);
        return (JSONObject) e.getClass().getMethod("toJson").invoke(e);
    }

    /**
     * setup runs the Activity through create, start and resume, so the SDK is fully started;
     * clearing calls afterwards leaves only what the test itself triggers.
     */
    static GameActivity start() {
        GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();
        calls.clear();
        return a;
    }

    /**
     * Counts exact string matches only, so the call's logged arguments must match as well.
     */
    static int count(String call) {
        int n = 0;
        for (String c : calls) if (c.equals(call)) n++;
        return n;
    }

    @Test
    public void startReachesHandlersAndStatistics() throws Exception {
        // Does not use start, so the calls made during setup are still in calls.
        GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertTrue(calls.toString(), calls.containsAll(List.of("ad.doAttachBaseContext", "pay.doAttachBaseContext",
                "ad.doApplication", "stat.doApplication", "pay.initPay", "stat.initStatistics", "ad.init")));
        // The third argument of init must be the Activity's own InitConfig instance.
        assertSame(a.initConfig, lastArgs.get("ad.init")[2]);
        // Starting the SDK leaves this custom event as the newest entry in the queue.
        assertEquals("1123-code169", last("customEvents").getString("event_key"));
        assertTrue(SdkBridge.getLocalConfig().contains("\"channel\":\"googleplay\""));
    }

    @Test
    public void interstitialCountsLevelsAndShowsRatingDialog() {
        GameActivity a = start();
        // Zeroes the counters and limits so the config set below alone decides what happens.
        for (String f : new String[]{"levelCounter", "interstitialCounter", "insertAdInterval", "clickCountLimit", "closeCountLimit"})
            set(f, 0);
        // Both flags are false: the level delay has not been used up, and the rating prompt has
        // not been clicked.
        PrefsHelper.putBoolean("isdelayLevel", false);
        PrefsHelper.putBoolean("show_praise_click", false);
        // With delay_level_interstitial 3 and show_praise 2, the first two calls show no
        // interstitial, and the second one brings up the rating view, reported as good_show with
        // index 1.
        SdkBridge.setLocalConfig("{\"delay_level_interstitial\":3,\"show_praise\":2}");
        SdkBridge.showInterstitial();
        SdkBridge.showInterstitial();
        assertEquals(0, count("ad.showInterstitial"));
        assertTrue(calls.toString(), calls.contains("stat.reportEvent good_show {index=1}"));
        // Clicking the view with id n removes the rating view and reports good_quxiao.
        View later = a.findViewById(R.id.n);
        assertNotNull(a.findViewById(R.id.g));
        later.performClick();
        assertNull(a.findViewById(R.id.n));
        assertTrue(calls.contains("stat.reportEvent good_quxiao {index=1}"));
        SdkBridge.showInterstitial();
        assertEquals(1, count("ad.showInterstitial"));
        // After the delay has passed, the third call shows the ad and stores isdelayLevel as true.
        assertTrue(PrefsHelper.getBoolean("isdelayLevel"));
    }

    @Test
    public void interstitialIntervalAfterClickLimit() {
        start();
        for (String f : new String[]{"interstitialCounter", "insertAdInterval", "clickCountLimit", "closeCountLimit", "delayLevelInterstitial", "praiseLevel"})
            set(f, 0);
        // The interval is 3 and the click limit is 1, and clickCount is already at that limit.
        SdkBridge.setLocalConfig("{\"native_show_insert_ad_interval\":3,\"native_insert_ad_click_count\":1}");
        SdkManager.clickCount = 1;
        int[] shown = new int[4];
        for (int i = 0; i < 4; i++) {
            SdkBridge.showInterstitial();
            shown[i] = count("ad.showInterstitial");
        }
        // The first two calls show nothing, the third shows one ad and the fourth shows another,
        // so the running counts are 0, 0, 1, 2. clickCount is reset to 0 along the way.
        assertEquals("[0, 0, 1, 2]", java.util.Arrays.toString(shown));
        assertEquals(0, SdkManager.clickCount);
    }

    @Test
    public void videoRewardAndFailureReachTheGamesInitConfig() {
        GameActivity a = start();
        SdkBridge.showVideo();
        SdkBridge.showVideo("level");
        SdkBridge.showFullScreenVideo();
        // showVideo with and without a placement both reach the handler's showVideo.
        assertEquals(2, count("ad.showVideo"));
        assertEquals(1, count("ad.showFullScreenVideo"));
        // the ad handler answers through the InitConfig it got in init
        a.initConfig.reportError("Video");
        a.initConfig.reportFailure("Video", "No video ads");
        // reportError sends an error event that names the placement. reportFailure sends an event
        // named after the placement, carrying the message.
        assertTrue(calls.toString(), calls.containsAll(List.of("stat.reportEvent error {event=Video}",
                "stat.reportEvent Video {event=No video ads}")));
    }

    @Test
    public void adCallsReachTheHandler() {
        start();
        SdkBridge.showBanner("b1");
        // showBanner clears isBannerHidden and hideBanner sets it.
        assertFalse(SdkManager.isBannerHidden);
        SdkBridge.hideBanner("b1");
        SdkBridge.hideBanner(1.0);
        assertTrue(SdkManager.isBannerHidden);
        SdkBridge.showNativeIcon("n1");
        SdkBridge.hideNativeIcon();
        SdkBridge.showFloatIcon(10, 20);
        SdkBridge.showFloatIcon(3.7f, 4f);
        SdkBridge.showFloatIcon(5.9, 6.0);
        SdkBridge.hideFloatIcon();
        SdkBridge.showPrivacyAgreement();
        SdkBridge.showNativeMoreGame();
        SdkBridge.setLocalConfig("{\"mutual\":\"native\"}");
        SdkBridge.showMutualGame();
        SdkBridge.setLocalConfig("{\"mutual\":\"mini\"}");
        SdkBridge.showMutualGame();
        SdkBridge.gameExit();
        // hideBanner(1.0) reaches the handler with an empty string, and hideNativeIcon appears as
        // hideFloatIcon. Float and double positions are truncated to ints (3.7 to 3, 5.9 to 5).
        // The mutual setting chooses the target: native leads to gotoYSIntent and mini to
        // gotoMiniGameIntent.
        assertEquals(List.of("ad.showBanner b1", "ad.hideBanner b1", "ad.hideBanner ", "ad.showNativeIcon n1",
                "ad.hideFloatIcon", "ad.showFloatIcon 10 20", "ad.showFloatIcon 3 4", "ad.showFloatIcon 5 6",
                "ad.hideFloatIcon", "ad.showPrivacyAgreement", "ad.showNativeMoreGame", "ad.gotoYSIntent",
                "ad.gotoMiniGameIntent", "ad.gameExit"), filter("ad.", "ad.initNative"));
    }

    /**
     * Keeps the calls that start with prefix and drops any that start with skip, so initNative
     * calls are left out of the comparison.
     */
    static List<String> filter(String prefix, String skip) {
        List<String> r = new ArrayList<>();
        for (String c : calls) if (c.startsWith(prefix) && !c.startsWith(skip)) r.add(c);
        return r;
    }

    @Test
    public void splashShowsGifThroughGlideAndHides() {
        GameActivity a = start();
        // Without show_load_splash, no splash is shown, so its image view is absent.
        SdkBridge.showSplash();
        assertNull(a.findViewById(R.id.k));
        SdkBridge.setLocalConfig("{\"show_load_splash\":true}");
        SdkBridge.showSplash();
        View image = a.findViewById(R.id.k);
        // Glide tags a view it loads into with this id, so a tag here shows the image load went
        // through Glide.
        assertNotNull(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        SdkBridge.hideSplash();
        // hideSplash makes the image's parent INVISIBLE rather than removing it.
        assertEquals(View.INVISIBLE, ((View) image.getParent()).getVisibility());
    }

    @Test
    public void eventsReachTheStatisticsQueues() throws Exception {
        start();
        SdkBridge.eventLevel(5, "start");
        // A level start is queued with status 1, complete with 2 and fail with 3. strip drops the
        // time field so the rest can be compared as a string.
        assertEquals("{\"event_type\":3,\"level_id\":5,\"status\":1}", strip(last("customEvents")));
        SdkBridge.eventLevel(5, "complete", "boss");
        assertEquals("boss", last("customEvents").getString("module"));
        // A double level id is truncated, so 6.9 becomes 6.
        SdkBridge.eventLevel(6.9, "fail");
        assertEquals(6, last("customEvents").getInt("level_id"));
        SdkBridge.reportLevel("complete", 7);
        // This overload takes the type first and adds a duration field, which is 0 here.
        assertEquals("{\"event_type\":3,\"level_id\":7,\"status\":2,\"duration\":0}", strip(last("customEvents")));
        SdkBridge.reportLevel(8, "fail", "d");
        assertEquals(3, last("customEvents").getInt("status"));
        SdkBridge.eventWithName("opened");
        assertEquals("1123-opened", last("customEvents").getString("event_key"));
        assertTrue(calls.contains("stat.reportCustomEvent opened {}"));
        SdkBridge.eventWithNameAndIntValue("coins", 2.99);
        // The int-value event truncates 2.99 and stores the result as the string "2".
        assertEquals("2", last("customEvents").getString("event_value"));
        SdkBridge.eventWithNameAndStringValue("skin", "red");
        assertEquals("red", last("customEvents").getString("event_value"));
        SdkBridge.eventWithNameAndJsonValue("shop", "{\"item\":\"sword\",\"n\":2}");
        // The JSON string is parsed into an object, and the statistics handler receives it as a
        // Map.
        assertEquals(2, value().getInt("n"));
        assertTrue(calls.contains("stat.reportCustomEvent shop {item=sword, n=2}"));
        // ad events as the ad handler reports them
        SdkManager.reportAdEvent(AdFormat.BANNER, AdEvent.AD_ID_REQUEST);
        // A plain ad event carries only its type and status; AdEventParams below adds ad_id and an
        // ad_info object.
        assertEquals("{\"ad_type\":1,\"ad_status\":10}", strip(last("adEvents")));
        SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.SHOW_FAIL, new AdEventParams("unit", 3, "none"));
        assertEquals("unit", last("adEvents").getString("ad_id"));
        assertEquals("none", last("adEvents").getJSONObject("ad_info").getString("msg"));
        // The plain report reaches the handler's setAdEventListener, and the report with data
        // reaches reportAdEvent.
        assertTrue(calls.toString(), calls.containsAll(List.of("stat.setAdEventListener BANNER AD_ID_REQUEST",
                "stat.reportAdEvent REWARD_VIDEO SHOW_FAIL")));
    }

    static JSONObject value() throws Exception {
        // JSONObject.wrap returns a JSONObject unchanged and turns a Map into one.
        return (JSONObject) JSONObject.wrap(last("customEvents").get("event_value"));
    }

    static String strip(JSONObject o) {
        // Removes time from the object in place, so the same object no longer has it afterwards.
        o.remove("time");
        return o.toString();
    }

    @Test
    public void unknownEventTypesAreIgnored() {
        start();
        int before = queue("customEvents").size();
        // skip is not a level type the bridge knows, so none of these overloads queues an event.
        SdkBridge.eventLevel(1, "skip");
        SdkBridge.eventLevel(1, "skip", "m");
        SdkBridge.eventLevel(1.0, "skip");
        SdkBridge.reportLevel("skip", 1);
        SdkBridge.reportLevel(1, "skip", "d");
        assertEquals(before, queue("customEvents").size());
    }

    @Test
    public void localConfigSetMergesAndSkipsEmptyValues() throws Exception {
        start();
        // Values that are empty or blank strings are skipped. channel keeps googleplay and
        // web_ad_url is never added, while float_x is merged in.
        SdkBridge.setLocalConfig("{\"float_x\":30,\"channel\":\"\",\"web_ad_url\":\" \"}");
        JSONObject config = new JSONObject(SdkBridge.getLocalConfig());
        assertEquals(30, config.getInt("float_x"));
        assertEquals("googleplay", config.getString("channel"));
        assertFalse(config.has("web_ad_url"));
    }

    @Test
    public void purchaseIntentAndPayReport() throws Exception {
        start();
        // The product id goes to the pay handler's onNotify. umaTrackEvent then queues a
        // pay_result event whose JSON value holds the amount.
        SdkBridge.purchaseIntentReq("coins_100");
        assertTrue(calls.contains("pay.onNotify coins_100"));
        SdkBridge.umaTrackEvent("0.99", "success", "u1");
        assertEquals("0.99", value().getString("amount"));
        assertEquals("pay_result", last("customEvents").getString("event_key"));
    }

    @Test
    public void utilities() {
        GameActivity a = start();
        SdkBridge.showToast("hello");
        ShadowLooper.idleMainLooper();
        // The toast is posted to the main looper, so the looper must run before its text can be
        // read.
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE));
        SdkBridge.vibrateLong();
        // The long vibration lasts 400 ms and the short one 50 ms.
        assertEquals(400, vibrator.getMilliseconds());
        SdkBridge.vibrateShort();
        assertEquals(50, vibrator.getMilliseconds());
        // Robolectric's default network state reports a connection.
        assertTrue(SdkBridge.isNetworkAvailable());
        SdkBridge.setNetworkMethod();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        SdkBridge.jumpToHp();
        // jumpToHp opens the store page for the app's own package.
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        SdkBridge.setOrientation("portrait");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, a.getRequestedOrientation());
        SdkBridge.setOrientation("landscape");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        // Clears the UI flags first, so the check proves that hideNavbar set the hide-navigation
        // bit.
        a.getWindow().getDecorView().setSystemUiVisibility(0);
        SdkBridge.hideNavbar(a);
        assertTrue((a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        SdkBridge.fullScreen(a);
        // fullScreen lets the window lay out into the display cutout along the short edges.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                a.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void lifecycleReachesHandlers() {
        // Uses its own controller, not start, so calls made during setup stay in calls.
        ActivityController<GameActivity> c = Robolectric.buildActivity(GameActivity.class).setup();
        c.pause().stop().restart().start().resume();
        c.newIntent(new Intent("x"));
        // A request with code 7 gets back RESULT_OK, which is -1, and reaches the pay handler as
        // "onActivityResult 7 -1".
        c.get().startActivityForResult(new Intent("pick"), 7);
        shadowOf(c.get()).receiveResult(new Intent("pick"), Activity.RESULT_OK, null);
        c.pause().stop().destroy();
        // Each of these lifecycle calls must reach both the ad handler and the statistics handler
        // at least once.
        for (String h : new String[]{"ad", "stat"})
            for (String m : new String[]{"doStart", "doResume", "doPause", "doStop", "doRestart", "doNewIntent", "doDestroy"})
                assertTrue(h + "." + m, count(h + "." + m) > 0);
        assertTrue(calls.contains("pay.onActivityResult 7 -1"));
    }

    @Test
    public void overlayLogPanelAndFloatingButton() {
        GameActivity a = start();
        ViewGroup content = a.findViewById(android.R.id.content);
        // mis-click widget: the ad overlay
        SdkBridge.showRemoveAdWiget("x");
        // R.id.m is the overlay's close view, and the overlay's visibility is set on that view's
        // grandparent.
        View close = a.findViewById(R.id.m);
        assertEquals(View.VISIBLE, ((View) close.getParent().getParent()).getVisibility());
        SdkBridge.hideRemoveAdWiget();
        assertEquals(View.INVISIBLE, ((View) close.getParent().getParent()).getVisibility());
        // log panel
        DebugLog.log("ad", "hello");
        // Logging before isLog(true) does not create the log panel.
        assertNull(a.findViewById(R.id.r));
        SdkBridge.isLog(true);
        // The message and the number appear together as hello1. The panel text is set on the main
        // looper, hence the idle.
        DebugLog.log("ad", "hello", 1);
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) a.findViewById(R.id.p)).getText().toString().contains("hello1"));
        // game-box button: the floating button, added 8 s after the call
        int n = content.getChildCount();
        SdkBridge.showGameBoxBtn("box");
        // The button is added only after an 8 s delay, so the looper clock must move on before
        // counting the children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(n + 1, content.getChildCount());
        SdkBridge.hideGameBoxBtn();
        assertEquals(n, content.getChildCount());
    }

    /** The floating button showGameBoxBtn adds 8 s after the call. */
    static FloatingButton floatingButton(GameActivity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        SdkBridge.showGameBoxBtn("box");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // The button is the first child of the newest view added to the content frame.
        return (FloatingButton) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
    }

    static void touch(View v, int action, float x) {
        // Builds a touch event at x with y fixed at 110, dispatches it, then recycles it back to
        // the event pool.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, 110, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void floatingButtonSwipeOpensNoUrl() {
        GameActivity a = start();
        FloatingButton b = floatingButton(a);
        // A drag of 100 pixels, from x 10 to 110, counts as a swipe, so releasing it opens no
        // page.
        touch(b, MotionEvent.ACTION_DOWN, 10);
        touch(b, MotionEvent.ACTION_MOVE, 110);
        touch(b, MotionEvent.ACTION_UP, 110);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void floatingButtonTapOpensUrlAndPressOpensFreshMenu() throws Exception {
        GameActivity a = start();
        FloatingButton b = floatingButton(a);
        ActionPopup popup = ActionPopup.getInstance(a);
        popup.setContentView(new View(a));
        // Down and up at the same spot is a tap: it starts a view intent and leaves the popup
        // closed.
        touch(b, MotionEvent.ACTION_DOWN, 10);
        touch(b, MotionEvent.ACTION_UP, 10);
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(popup.isShowing());
        touch(b, MotionEvent.ACTION_DOWN, 10);
        // Holding for 250 ms of real time makes the touch a long press, which shows the popup
        // instead of opening a page.
        Thread.sleep(250);
        touch(b, MotionEvent.ACTION_UP, 10);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(popup.isShowing());
        popup.dismiss();
        // After dismiss, getInstance builds a new popup instead of returning the old one.
        assertNotSame(popup, ActionPopup.getInstance(a));
    }
}
