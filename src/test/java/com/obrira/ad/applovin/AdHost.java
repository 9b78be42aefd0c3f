package com.obrira.ad.applovin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.obrira.bridge.InitConfig;
import com.obrira.jni.SdkManager;
import com.obrira.statistics.EventDispatcher;

import game.sdk.bridge.SdkBridge;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A game Activity started like the example host's, whose InitConfig writes down what reaches the
 * game; plus helpers to set config, run the main looper and read what was queued for statistics.
 */
public class AdHost extends Activity {
    static final StringBuilder game = new StringBuilder();
    static ActivityController<AdHost> host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkBridge.init(this, new InitConfig() {
            // Each callback writes one tagged line, and the tests compare game against these exact
            // words. reportError is written as "reward".
            @Override public void reportEvent(String name, String event) { game.append("event ").append(name).append('\n'); }
            @Override public void reportError(String event) { game.append("reward ").append(event).append('\n'); }
            @Override public void reportFailure(String tag, String event) { game.append("failure ").append(tag).append('\n'); }
        }, null, null, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkBridge.doStart();
    }

    /** Sets config keys as given (SdkManager's merge skips blank values); a null value removes the key. */
    static void config(String json) throws Exception {
        JSONObject add = new JSONObject(json);
        // Writes straight into SdkManager's configJson, bypassing its merge, so blank values and
        // removals take effect too.
        JSONObject config = (JSONObject) field(SdkManager.class, "configJson");
        for (Iterator<String> k = add.keys(); k.hasNext(); ) {
            String key = k.next();
            if (add.isNull(key)) config.remove(key); else config.put(key, add.get(key));
        }
    }

    /** Starts the game with these config keys, as a fresh ad handler. */
    static AdHost start(String json) throws Exception {
        ((Map<?, ?>) field(SdkManager.class, "adHandlers")).clear();
        Field backup = SdkManager.class.getDeclaredField("backupInterstitial");   // made once per process
        backup.setAccessible(true);
        // Set back to null so this start makes a new one instead of reusing one from an earlier
        // test.
        backup.set(null, null);
        // Both run again on each start, so the handlers cleared above are rebuilt.
        SdkManager.initModules(org.robolectric.RuntimeEnvironment.getApplication());
        SdkManager.onApplicationCreate(org.robolectric.RuntimeEnvironment.getApplication());
        // Cleared before config and setup, so game holds only lines from this start.
        game.setLength(0);
        config(json);
        host = Robolectric.buildActivity(AdHost.class).setup();
        // Zero seconds runs main-looper work that is already due, without moving the clock.
        run(0);
        return host.get();
    }

    static ApplovinAd handler() throws Exception {
        return (ApplovinAd) ((Map<?, ?>) field(SdkManager.class, "adHandlers")).get("ApplovinAd");
    }

    static void run(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The ad and custom events queued for upload, one JSON object a line. */
    static String statistics() throws Exception {
        StringBuilder b = new StringBuilder();
        // Each list is copied first, so the loop reads a snapshot.
        for (String name : new String[] {"adEvents", "customEvents"})
            for (Object e : new ArrayList<>((List<?>) field(EventDispatcher.class, name)))
                b.append(e.getClass().getMethod("toJson").invoke(e)).append('\n');
        return b.toString();
    }

    static int count(String text, String part) {
        // Limit -1 keeps trailing empty strings, so a match at the very end still counts. Example:
        // "abab" split on "b" gives 3 parts, count 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** The attached views of this type under root. */
    static <T extends View> List<T> shown(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // A detached or hidden view is skipped, but its children are still searched.
        if (type.isInstance(root) && root.isAttachedToWindow() && root.isShown()) out.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(shown(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    private static Object field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        // get(null) works only for static fields.
        return f.get(null);
    }
}
