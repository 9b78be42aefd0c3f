/*
 * Holds process-wide static state for the statistics module: the context, app identifiers, feature
 * flags, a preference store and a config manager. `init` sets this up once. `getGaid`, `setGaid`
 * and `setAppExitTime` use the store that `init` creates, so they need `init` to run first. Hosts
 * come from a local override (manifest meta-data or system property) or else from built-in padded
 * strings that are cleaned once and cached. Background tasks go to a single worker thread that
 * starts on first use.
 */
package com.obrira.statistics.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.obrira.statistics.config.ConfigManager;
import com.obrira.statistics.core.worker.TaskHandler;
import com.obrira.statistics.core.worker.WorkerThread;
import com.obrira.statistics.prefs.PreferenceStore;
import com.obrira.statistics.prefs.SharedPrefsStore;

import java.lang.reflect.Method;
import java.util.UUID;

public class ApiHelper {

    public static Context context;

    /**
     * Starts at -1; nothing here assigns it.
     */
    public static int platformType = -1;

    public static String appId = null;
    public static String appKey = null;
    public static String oaid = null;

    public static String gaid = null;

    public static String channel = null;
    public static String country = null;
    public static String sessionId = null;

    // -1 until a login reply has been stored as config
    public static int configState = -1;

    public static boolean reportEnabled = true;
    public static boolean logEnabled = true;
    public static boolean crashEnabled = true;

    /**
     * Built in `init` around the same preference store.
     */
    private static ConfigManager configManager = null;

    /**
     * Guards `init` so only its first call takes effect.
     */
    private static boolean initialized = false;

    private static PreferenceStore prefs;

    private static TaskHandler handler;
    private static Application application;

    /**
     * An empty string means not yet computed; the getters fill these on first call.
     */
    private static String decodedPrimary = "";
    private static String decodedSecondary = "";

    /**
     * Gets the Application by calling the hidden `ActivityThread.currentApplication` through
     * reflection, then caches it. If reflection fails, the trace is printed and null is returned;
     * the field stays null, so the next call tries again.
     */
    public static Application currentApplication(){
        if(application == null){
            try {
                @SuppressLint("PrivateApi")
                Class<?> atClass= Class.forName("android.app.ActivityThread");
                @SuppressLint("DiscouragedPrivateApi")
                Method method = atClass.getDeclaredMethod("currentApplication");
                application = (Application) method.invoke(null, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return application;
    }


    /**
     * Matching is exact and case-sensitive. "int", "string" and "json" map to 1, 2 and 3. Any
     * other non-blank name, for example "Int", gives 0. Blank input (null, empty or "null") gives
     * -1.
     */
    public static int dataType(String typeName) {
        int code = -1;
        if (ApiHelper.isBlank(typeName)) {
            return code;
        }
        if (typeName.equals("int")) {
            code = 1;
        } else if (typeName.equals("string")) {
            code = 2;
        } else if (typeName.equals("json")) {
            code = 3;
        } else {
            code = 0;
        }
        return code;
    }


    /**
     * Returns seconds. The square of the index, capped at 3600, is scaled by a random factor in
     * [0,1) and rounded. For example, index 2 gives 0 to 4. From index 60 up, the cap of 3600
     * applies.
     */
    public static long retryDelay(int retryIndex) {
        double delay = Math.min(3600, Math.pow(retryIndex, 2));
        return Math.round(delay * (Math.random()));
    }

    public static String getGaid() {
        // If both the field and the stored value are blank, the field is returned unchanged, which
        // may be null or "null".
        if (ApiHelper.isBlank(ApiHelper.gaid)) {
            String stored = prefs.getString("yzGaidParameterKey", "");

            if (!isBlank(stored)) {
                gaid = stored;
            }
        }

        return gaid;
    }

    // strips the four padding characters around each dot-separated part
    public static String getDecodedPrimary(){
        if (!decodedPrimary.isEmpty()) return decodedPrimary;
        String paddedUrl = "HwnUhttps://hwaBXYh.vXavkdwgameyWuS.CXqScom/RlcB";

        // Each dot-separated part must have at least eight characters or substring throws. For
        // example, the part "abcdHOSTwxyz" becomes "HOST". The pieces are rejoined with dots and
        // the final dot is cut off.
        String[] parts = paddedUrl.split("\\.");
        String s = "";
        for (String value : parts) {
            String tmps = value.substring(4, value.length());
            tmps = tmps.substring(0, tmps.length() - 4);
            s += tmps + ".";
        }
        s = s.substring(0,s.lastIndexOf("."));
        return decodedPrimary = s;
    }

    // strips the four padding characters around each dot-separated part
    public static String getDecodedSecondary(){
        if (!decodedSecondary.isEmpty()) return decodedSecondary;
        String paddedUrl = "ZVXGhttps://hwrpUiG.CGeYkdwgameIYEg.pANocom/ZfhJ";

        String[] parts = paddedUrl.split("\\.");
        String s = "";
        for (String value : parts) {
            String tmps = value.substring(4, value.length());
            tmps = tmps.substring(0, tmps.length() - 4);
            s += tmps + ".";
        }
        s = s.substring(0,s.lastIndexOf("."));
        return decodedSecondary = s;
    }


    /**
     * The manifest meta-data "StatisticsBaseUrl", or else the system property
     * "statistics.base_url", replaces both hosts; neither set, the built-in hosts stay.
     */
    private static String localBaseUrl() {
        try {
            // A null context, a missing metaData bundle or a lookup failure all land in the empty
            // catch and fall through to the system property.
            Object url = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData.get("StatisticsBaseUrl");
            if (url != null) return String.valueOf(url);
        } catch (Exception e) {
        }
        String url = System.getProperty("statistics.base_url");
        return isBlank(url) ? null : url;
    }

    public static String getApiHost() {
        String url = localBaseUrl();
        // An override is returned as given; only the built-in host gets a "/" appended.
        return url != null ? url : getDecodedPrimary() + "/";
    }

    public static String getConfigHost() {
        String url = localBaseUrl();
        return url != null ? url : getDecodedSecondary() + "/";
    }

    public static String getBaseUrl() {
        return getConfigHost();
    }

    public static String generateRequestId() {
        // Yields 32 hex characters with the dashes removed.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    public static void init(Context context, String appId, String appKey) {
        // Later calls with other ids or keys are ignored silently.
        if (initialized) return;
        initialized = true;

        ApiHelper.context = context;
        ApiHelper.appId = appId;
        ApiHelper.appKey = appKey;
        ApiHelper.channel = appKey;   // the module receives the channel as its key

        prefs = new SharedPrefsStore(context);

        configManager = new ConfigManager(prefs);

    }

    public static Boolean isBlank(String str){
        // The literal text "null" counts as blank, as do null and "". The result is a boxed
        // Boolean.
        return str == null || str.length() == 0 || str.equals("null");
    }

    public static void post(Runnable cmd) {
        // The first call starts the worker thread and later calls reuse it.
        if (handler == null) {
            WorkerThread t = new WorkerThread("YzStSDKThread");
            t.start();
            handler = t;
        }
        handler.post(cmd);
    }

    public static void setGaid(String gaid) {
        // Kept in memory and also persisted, so `getGaid` can restore it after a restart.
        ApiHelper.gaid = gaid;
        prefs.putString("yzGaidParameterKey",gaid);
    }


    public static void setAppExitTime(long time){
        prefs.putLong("yzReporAppExitTimeKey",time);
    }

}
