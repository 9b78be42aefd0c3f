/*
 * Connects a game to pluggable pay, statistics, push, ad and share modules through static state.
 * initModules reads manifest meta-data and an embedded config into configJson, then creates each
 * module's handler by reflection and stores it in a name-keyed map. init stores the Activity, sets
 * up preferences and initializes those handlers, and the dispatch methods forward Android
 * lifecycle callbacks to them. initSdk and loadRemoteConfig merge server values into configJson,
 * which the typed getters read. Most UI methods cast appContext to Activity and post to its UI
 * thread, so they need init to have run first.
 */
package com.obrira.jni;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.Gson;
import com.obrira.R;
import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.configs.ConfigCodes;
import com.obrira.configs.SdkConfig;
import com.obrira.configs.TaskStatus;
import com.obrira.popup.FloatingButtonLauncher;
import com.obrira.bridge.AdHandler;
import com.obrira.bridge.JsonDataCallback;
import com.obrira.bridge.GameListener;
import com.obrira.bridge.InitConfig;
import com.obrira.bridge.PayHandler;
import com.obrira.bridge.SdkCallback;
import com.obrira.bridge.SdkListener;
import com.obrira.bridge.SdkOptions;
import com.obrira.bridge.PushHandler;
import com.obrira.bridge.ShareHandler;
import com.obrira.bridge.StatisticsHandler;
import com.obrira.statistics.InitCallback;
import com.obrira.statistics.SdkConfig2;
import com.obrira.statistics.StatisticsInit;
import com.obrira.statistics.CrashReporter;
import com.obrira.statistics.core.ApiHelper;
import com.obrira.statistics.event.AdEventParameter;
import com.obrira.storage.PrefsHelper;
import com.obrira.ads.AdOverlay;
import com.obrira.ads.AndroidUtils;
import com.obrira.ads.AppInfo;
import com.obrira.ads.JsonCallback;
import com.obrira.ads.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so configuration, handler maps and counters are shared across the
 * process and every caller sees the same state.
 */
public class SdkManager {
    public static long startTime;
    public static String bannerAdId;
    public static Activity currentActivity = null;
    /**
     * Handler maps are keyed by the module name from its config entry; a second entry with the
     * same name replaces the first handler in the map.
     */
    private static HashMap<String, PayHandler> payHandlers = new HashMap<String, PayHandler>();
    private static HashMap<String, StatisticsHandler> statisticsHandlers = new HashMap<String, StatisticsHandler>();
    private static HashMap<String, PushHandler> pushHandlers = new HashMap<String, PushHandler>();
    private static HashMap<String, AdHandler> adHandlers = new HashMap<String, AdHandler>();
    private static HashMap<String, ShareHandler> shareHandlers = new HashMap<String, ShareHandler>();
    /**
     * Config lists filled by initModules; each add is guarded by contains, so calling initModules
     * again does not append entries equal to ones already held.
     */
    private static List<com.obrira.configs.StatisticsConfig> statisticsConfigs = new ArrayList<com.obrira.configs.StatisticsConfig>();
    private static List<com.obrira.configs.PayConfig> payConfigs = new ArrayList<com.obrira.configs.PayConfig>();
    private static List<com.obrira.configs.PushConfig> pushConfigs = new ArrayList<com.obrira.configs.PushConfig>();
    private static List<com.obrira.configs.ShareConfig> shareConfigs = new ArrayList<com.obrira.configs.ShareConfig>();
    /**
     * Set by init from the context passed there; UI methods cast it to Activity and many
     * dereference it, so they need init to have run first.
     */
    private static Context appContext = null;
    private static AppInfo appInfo = null;
    /**
     * Filled from the default display in init.
     */
    private static DisplayMetrics displayMetrics = null;
    private static String TAG = "JNIHelper";

    public static String sdkVersion = "2.0.0";
    public static boolean enabled = true;
    public static boolean isRequesting = false;

    /**
     * Live configuration: built by loadSdkConfig from the embedded JSON, then overwritten key by
     * key through mergeJson by remote, extra and backup configs; the typed getters below read from
     * it.
     */
    private static JSONObject configJson = null;
    /**
     * Gson snapshot of configJson taken once in loadSdkConfig; later merges into configJson do not
     * reach it, though init writes its version field.
     */
    private static com.obrira.configs.SdkConfig sdkConfig = null;
    /**
     * Compared against their limits by showInterstitial, which resets a count to 0 when a paced
     * interstitial is let through.
     */
    public static int closeCount = 0;
    public static int clickCount = 0;
    /**
     * Limits and interval start at 0 and are read lazily from config the first time
     * showInterstitial finds them still 0.
     */
    public static int clickCountLimit = 0;
    public static int closeCountLimit = 0;
    public static int insertAdInterval = 0;
    public static String pendingAdId = "";
    public static String lastAdKey = "";
    public static String dynamicAdName = "";
    public static String channelName = "";
    public static String engineName = "";
    public static String userId = "";
    public static Object pendingObject = null;
    public static boolean isConfigLoaded = false;
    public static GameListener gameListener = null;
    public static boolean isAdEnabled = true;
    public static boolean isInitDone = true;
    public static boolean isVideoPending = false;
    public static JSONObject extraConfig = null;
    private static List splashViewList = null;
    /**
     * isFirstLoad makes the first native interstitial and banner setup happen once across
     * loadRemoteConfig and init; isRequestError records that the last remote config matched the
     * current one.
     */
    private static int retryCount = 0;
    private static boolean isFirstLoad = true;
    private static boolean isRequestError = false;
    /**
     * Praise overlay views; the dialog's button handlers set praiseLayout to null, so the next
     * showPraiseDialog builds a fresh overlay.
     */
    private static RelativeLayout praiseLayout = null;
    private static RelativeLayout praiseContentView = null;
    public static boolean isOpenedMarket = false;
    /**
     * Pacing state for showInterstitial: levelCounter counts its calls, delayLevelInterstitial is
     * the call number from which ads show, and praiseLevel is the call number at which the praise
     * dialog appears.
     */
    private static int delayLevelInterstitial = 0;
    private static int interstitialCounter = 0;
    private static int praiseLevel = 0;
    private static boolean isDelayLevelCache = true;
    private static int levelCounter = 0;
    static SharedPreferences sharedPreferences = null;
    static SharedPreferences.Editor preferencesEditor = null;

    /**
     * Fades the view to full opacity over 1000 ms and then hands it to fadeOutView, giving one
     * pulse that settles at 0.15 alpha rather than a repeating loop.
     */
    private static void fadeInView(final View view) {
        view.animate().alpha(1f) //新的透明度
                .setDuration(1000) //动画时间
                .setListener(new AnimatorListenerAdapter() { //动画监听
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // After calling super, posts fadeOutView with a 300 ms delay on a Handler
                        // bound to the looper of the thread running this callback.
                        super.onAnimationEnd(animation);
                        //动画结束，可以做处理动画结束的逻辑
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fadeOutView(view);
                            }
                        }, 300);
                    }
                });
    }

    /**
     * Does nothing for a null view; otherwise animates alpha down to 0.15 over 1000 ms, leaving
     * the view faintly visible rather than hidden.
     */
    private static void fadeOutView(View view) {
        if (view != null) {
            view.animate().alpha(0.15f) //新的透明度
                    .setDuration(1000) //动画时间
                    .setListener(new AnimatorListenerAdapter() { //动画监听
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }
    }

    /**
     * Forwards the application-created event to every handler; the maps are filled only by
     * initModules, so calling this first reaches no modules. It then registers the application
     * context with CrashReporter and calls ConfigCodes.load.
     */
    public static void onApplicationCreate(Context context) {
        for (final PayHandler handler : payHandlers.values())
            handler.doApplication(context);
        for (final StatisticsHandler handler : statisticsHandlers.values())
            handler.doApplication(context);
        for (final PushHandler handler : pushHandlers.values())
            handler.doApplication(context);
        for (final AdHandler handler : adHandlers.values())
            handler.doApplication(context);
        for (final ShareHandler handler : shareHandlers.values())
            handler.doApplication(context);
        CrashReporter.getInstance().setContext(context.getApplicationContext());
        ConfigCodes.load();
    }

    /**
     * Reads module ids from manifest meta-data, builds configJson and sdkConfig, instantiates
     * handlers by reflection and attaches the base context to each; it is meant to run before
     * init, which initializes those handlers.
     */
    public static void initModules(Context context) {
        List<Integer> allowedSdkIds = new ArrayList<Integer>();
        List<Integer> shareIds = new ArrayList<Integer>();
        appInfo = new AppInfo();
        try {
            // GET_META_DATA is required, otherwise the package manager leaves info.metaData
            // unfilled.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // "PayIds" holds dash-separated integers, e.g. "3-1-3" gives [3, 1]; duplicates are
            // dropped and every segment must parse with Integer.parseInt.
            Object entry = info.metaData.get("PayIds");
            if (entry != null) {
                String[] arr = String.valueOf(entry).split("-");
                for (String p : arr) {
                    Integer id = Integer.parseInt(p);
                    if (!allowedSdkIds.contains(id))
                        allowedSdkIds.add(id);
                }
            }

            // "Shares" uses the same format and decides which share configs survive the filter
            // below.
            entry = info.metaData.get("Shares");
            if (entry != null) {
                String[] arr = String.valueOf(entry).split("-");
                for (String p : arr) {
                    Integer id = Integer.parseInt(p);
                    if (!shareIds.contains(id))
                        shareIds.add(id);
                }
            }

            appInfo.version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            appInfo.name = AndroidUtils.getStringByName(context, "app_name");
        } catch (PackageManager.NameNotFoundException e) {
            e.getLocalizedMessage();
        }
        // Builds configJson and sdkConfig; every step below reads one of them, so this call must
        // stay ahead of them.
        sdkConfig = loadSdkConfig(context);

        if (sdkConfig.payConfig != null)
            for (com.obrira.configs.PayConfig p : sdkConfig.payConfig)
                if (!payConfigs.contains(p)) payConfigs.add(p);

        if (sdkConfig.pushConfig != null)
            for (com.obrira.configs.PushConfig p : sdkConfig.pushConfig)
                if (!pushConfigs.contains(p)) pushConfigs.add(p);
        if (sdkConfig.statisticsConfig != null)
            for (com.obrira.configs.StatisticsConfig p : sdkConfig.statisticsConfig)
                if (!statisticsConfigs.contains(p)) statisticsConfigs.add(p);
        // A share config is kept only if its id appears in the Shares meta-data; without a Shares
        // entry the list stays empty and no share handler is created. Example: Shares "2" with
        // share configs of ids 1 and 2 keeps only id 2.
        if (sdkConfig.shareConfig != null)
            for (com.obrira.configs.ShareConfig p : sdkConfig.shareConfig)
                if (shareIds.contains(p.id) && !shareConfigs.contains(p)) shareConfigs.add(p);

        // Each config's path is a class name loaded and created through its public no-argument
        // constructor; a missing or non-instantiable class is printed and skipped, so that module
        // is simply absent from the map.
        if (payConfigs != null)
            for (final com.obrira.configs.PayConfig config : payConfigs)
                try {
                    Class<? extends PayHandler> clazz = (Class<? extends PayHandler>) Class.forName(config.path);
                    PayHandler h = clazz.newInstance();
                    // Pay handlers receive their config before entering the map; statistics
                    // handlers get applyStatisticsConfig and push handlers registerPush at the
                    // same point.
                    h.setConfig(config);
                    payHandlers.put(config.name, h);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }

        if (statisticsConfigs != null)
            for (final com.obrira.configs.StatisticsConfig config : statisticsConfigs)
                try {
                    Class<? extends StatisticsHandler> sClazz = (Class<? extends StatisticsHandler>) Class.forName(config.path);
                    StatisticsHandler sH = sClazz.newInstance();
                    sH.applyStatisticsConfig(config);
                    statisticsHandlers.put(config.name, sH);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }

        if (pushConfigs != null)
            for (final com.obrira.configs.PushConfig config : pushConfigs)
                try {
                    Class<? extends PushHandler> pClazz = (Class<? extends PushHandler>) Class.forName(config.path);
                    PushHandler pH = pClazz.newInstance();
                    pH.registerPush(config);
                    pushHandlers.put(config.name, pH);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }

        // Only one ad module is created, and only while none exists; its class comes from
        // ad_class_path and its map key from the "adName" config value, which is null when that
        // key is absent.
        if (adHandlers.isEmpty()) {
            try {
                Class<? extends AdHandler> clazz = (Class<? extends AdHandler>) Class.forName(sdkConfig.ad_class_path);
                AdHandler adH = clazz.newInstance();
                adHandlers.put(getStringConfig("adName"), adH);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }

        }
        if (shareConfigs != null)
            for (final com.obrira.configs.ShareConfig config : shareConfigs)
                try {
                    // Share handlers are created without being handed their config.
                    Class<? extends ShareHandler> clazz = (Class<? extends ShareHandler>) Class.forName(config.path);
                    ShareHandler h = clazz.newInstance();
                    shareHandlers.put(config.name, h);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }

        // Base contexts are attached only after all five maps are filled, pay handlers first and
        // share handlers last.
        if (payHandlers != null)
            for (final PayHandler handler : payHandlers.values())
                handler.doAttachBaseContext(context);

        if (statisticsHandlers != null)
            for (final StatisticsHandler handler : statisticsHandlers.values())
                handler.doAttachBaseContext(context);

        if (pushHandlers != null)
            for (final PushHandler handler : pushHandlers.values())
                handler.doAttachBaseContext(context);

        if (adHandlers != null)
            for (final AdHandler handler : adHandlers.values())
                handler.doAttachBaseContext(context);

        if (shareHandlers != null)
            for (final ShareHandler handler : shareHandlers.values())
                handler.doAttachBaseContext(context);
    }


    /**
     * Returns true at the first network reported by getAllNetworkInfo whose state is CONNECTED,
     * and false when the service or the list is unavailable; appContext must already be set by
     * init.
     */
    public static boolean isNetworkConnected() {  //检查网络状态
        // 1.得到系统的状态服务
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // 2.获取所有的连接的状态信息
            NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
            // 3.进行判断
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * Destroy reaches only ad and statistics handlers.
     */
    public static void dispatchDestroy() {
        if (adHandlers != null)
            for (final AdHandler handler : adHandlers.values())
                handler.doDestroy();
        if (statisticsHandlers != null)
            for (final StatisticsHandler handler : statisticsHandlers.values())
                handler.doDestroy();
    }

    /**
     * Configuration changes reach pay, statistics and ad handlers; push and share handlers are not
     * called.
     */
    public static void dispatchConfigChanged(final Configuration configuration) {
        if (payHandlers != null)
            for (final PayHandler handler : payHandlers.values())
                handler.doOnConfigurationChanged(configuration);

        if (statisticsHandlers != null)
            for (final StatisticsHandler handler : statisticsHandlers.values())
                handler.doOnConfigurationChanged(configuration);

        if (adHandlers != null)
            for (final AdHandler handler : adHandlers.values())
                handler.doOnConfigurationChanged(configuration);

    }

    /**
     * appContext is the Activity from init, so the view intent starts in that Activity's task
     * without FLAG_ACTIVITY_NEW_TASK.
     */
    public static void openUrl(final String url) {
        appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Activity results go only to pay handlers.
     */
    public static void dispatchActivityResult(final int requestCode, final int resultCode, final Intent data) {
        for (final PayHandler handler : payHandlers.values())
            handler.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends only to statistics handlers, unlike reportEventWithParams, which also feeds
     * EventDispatcher.
     */
    public static void reportEvent(final String eventName, final Map params) {
        for (final StatisticsHandler handler : statisticsHandlers.values())
            handler.reportEvent(eventName, params);
    }

    /**
     * Passes the name to each pay handler's onNotify.
     */
    public static void notifyPayModule(String configName) {
        if (payHandlers != null)
            for (final PayHandler handler : payHandlers.values())
                handler.onNotify(configName);

    }

    /**
     * Low-memory, terminate and trim-memory callbacks reach pay, statistics and ad handlers.
     */
    public static void dispatchLowMemory() {
        if (payHandlers != null)
            for (final PayHandler handler : payHandlers.values())
                handler.doOnLowMemory();
        if (statisticsHandlers != null)
            for (final StatisticsHandler handler : statisticsHandlers.values())
                handler.doOnLowMemory();
        if (adHandlers != null)
            for (final AdHandler handler : adHandlers.values())
                handler.doOnLowMemory();
    }

    /**
     * Merges into the live config; if mergeJson throws, configJson keeps its previous reference
     * because the assignment never happens.
     */
    public static void mergeConfig(final JSONObject data) {
        try {
            configJson = mergeJson(configJson, data);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public static void dispatchTerminate() {
        if (payHandlers != null)
            for (final PayHandler handler : payHandlers.values())
                handler.doOnTerminate();
        if (statisticsHandlers != null)
            for (final StatisticsHandler handler : statisticsHandlers.values())
                handler.doOnTerminate();
        if (adHandlers != null)
            for (final AdHandler handler : adHandlers.values())
                handler.doOnTerminate();
    }

    /**
     * Copies each key of source into destination unless its string form is blank, overwriting
     * existing values, and returns destination itself, changed in place. Example: destination
     * {a:1} and source {a:"", b:2} give {a:1, b:2}, so a blank remote value never clears a
     * default. A null source returns destination unchanged.
     */
    public static JSONObject mergeJson(final JSONObject destination, final JSONObject source)
            throws JSONException {
        if (source != null) {
            final Iterator<String> keysItr = source.keys();

            while (keysItr.hasNext()) {
                final String key = keysItr.next();
                // getString yields the string form of any value, so numbers, arrays and nested
                // objects pass the blank test and the original typed value is what gets stored.
                final String value = source.getString(key);

                if (!NumberUtils.isBlank(value))
                    destination.put(key, source.get(key));
            }
        }

        return destination;

    }

    public static void dispatchTrimMemory() {
        if (payHandlers != null)
            for (final PayHandler handler : payHandlers.values())
                handler.doOnTrimMemory();
        if (statisticsHandlers != null)
            for (final StatisticsHandler handler : statisticsHandlers.values())
                handler.doOnTrimMemory();
        if (adHandlers != null)
            for (final AdHandler handler : adHandlers.values())
                handler.doOnTrimMemory();

    }

    /**
     * Returns a new array with the same elements in order; nested objects get their keys stripped,
     * nested arrays are walked recursively and scalars are copied as they are.
     */
    public static JSONArray convertArrayKeys(final JSONArray array) throws JSONException {
        final JSONArray newArray = new JSONArray();

        for (int i = 0; i < array.length(); i++) {
            final Object object = array.get(i);
            Object objectToPut = object;

            if (object instanceof JSONObject)
                objectToPut = convertObjectKeys((JSONObject) object);
            else if (object instanceof JSONArray)
                objectToPut = convertArrayKeys((JSONArray) object);

            newArray.put(objectToPut);
        }

        return newArray;
    }

    /**
     * Pause, restart, resume, start, stop and new-intent events reach ad and statistics handlers
     * only.
     */
    public static void dispatchPause() {
        if (adHandlers != null)
            for (final AdHandler handler : adHandlers.values())
                handler.doPause();
        if (statisticsHandlers != null)
            for (final StatisticsHandler handler : statisticsHandlers.values())
                handler.doPause();
    }

    /**
     * Builds a new object whose keys pass through stripKeyPadding, recursing into nested objects
     * and arrays; values are left unchanged. Every key at every depth must have at least eight
     * characters or substring throws StringIndexOutOfBoundsException, and if two keys strip to the
     * same name, the one iterated last wins.
     */
    public static JSONObject convertObjectKeys(final JSONObject object)
            throws JSONException {
        final JSONObject newObject = new JSONObject();
        final Iterator<String> objectKeys = object.keys();

        while (objectKeys.hasNext()) {
            Object objectToPut = null;
            final String key = objectKeys.next();
            final Object value = object.get(key);
            final String newKey = stripKeyPadding(key);

            if (value instanceof JSONObject)
                objectToPut = convertObjectKeys((JSONObject) value);
            else if (value instanceof JSONArray)
                objectToPut = convertArrayKeys((JSONArray) value);
            else
                objectToPut = value;

            newObject.put(newKey, objectToPut);
        }

        return newObject;
    }

    public static void dispatchRestart() {
        if (adHandlers != null)
            for (final AdHandler handler : adHandlers.values())
                handler.doRestart();
        if (statisticsHandlers != null)
            for (final StatisticsHandler handler : statisticsHandlers.values())
                handler.doRestart();
    }

    // Config keys carry four filler characters on each side; this drops them.
    private static String stripKeyPadding(final String key) {
        // Example: a 12-character key keeps characters 4 to 7, so "abcdnameWXYZ" becomes "name".
        final String prefixRemoved = key.substring(4, key.length());

        return prefixRemoved.substring(0, prefixRemoved.length() - 4);
    }

    public static void dispatchResume() {
        if (adHandlers != null)
            for (final AdHandler handler : adHandlers.values())
                handler.doResume();
        if (statisticsHandlers != null)
            for (final StatisticsHandler handler : statisticsHandlers.values())
                handler.doResume();
    }

    /**
     * Maps "start", "complete" and "fail" onto task statuses for setStatus; any other type is
     * ignored, and msg is not used.
     */
    public static void reportTaskStatus(int id, String type, String msg) {
        switch (type) {
            case "start":
                setStatus(id, TaskStatus.START);
                break;
            case "complete":
                setStatus(id, TaskStatus.SUCCESS);
                break;
            case "fail":
                setStatus(id, TaskStatus.FAIL);
                break;
            default:
                break;
        }
    }

    public static void dispatchStart() {
        if (adHandlers != null)
            for (final AdHandler handler : adHandlers.values())
                handler.doStart();
        if (statisticsHandlers != null)
            for (final StatisticsHandler handler : statisticsHandlers.values())
                handler.doStart();
    }

    /**
     * Same mapping as reportTaskStatus, with the status string first and the id second.
     */
    public static void reportStatus(String status, final int id) {
        switch (status) {
            case "start":
                setStatus(id, TaskStatus.START);
                break;
            case "complete":
                setStatus(id, TaskStatus.SUCCESS);
                break;
            case "fail":
                setStatus(id, TaskStatus.FAIL);
                break;
            default:
                break;
        }
    }

    public static void dispatchStop() {
        if (adHandlers != null)
            for (final AdHandler handler : adHandlers.values())
                handler.doStop();
        if (statisticsHandlers != null)
            for (final StatisticsHandler handler : statisticsHandlers.values())
                handler.doStop();
    }

    /**
     * Like initSdk, this proceeds only while isInitDone is true.
     */
    public static void loadRemoteConfig(final String configString) {
        if (!isInitDone)
            return;
        try {

            // A remote string identical to the serialized current config counts as a failed
            // request: the flag is set and "request_error" is reported, yet native ads are still
            // set up on the first load. Otherwise the string is parsed and merged over configJson.
            if (configJson.toString().equals(configString)) {
                isRequestError = true;
                Map<String, Integer> params = new HashMap<>();
                params.put("index", 1);
                reportEvent("request_error", params);
                // isFirstLoad ensures native interstitial and banner setup runs only once here,
                // whichever branch is taken.
                if (isFirstLoad) {
                    isFirstLoad = false;
                    initNativeInterstitial();
                    initNativeBanner();
                }
            } else {
                isRequestError = false;
                JSONObject remoteConfig = new JSONObject(configString);
                configJson = mergeJson(configJson, remoteConfig);
                if (isFirstLoad) {
                    isFirstLoad = false;
                    initNativeInterstitial();
                    initNativeBanner();
                }
            }

        } catch (final Exception e) {
            // On a parse or merge failure, getConfigJson merges extraConfig into configJson; its
            // returned string is discarded, and isFirstLoad stays true, so a later successful call
            // still sets up native ads.
            SdkManager.getConfigJson();

            e.printStackTrace();
        }
    }

    /**
     * Translates the SDK's format and event into the statistics enums, records the pair with
     * EventDispatcher, then informs each statistics handler.
     */
    public static void reportAdEvent(AdFormat format, AdEvent event) {
        int statisticsAdFormat = 0;
        int statisticsAdEvent = 0;
        // format.type is 1-based: type 1 selects values()[0], whose ordinal is that same index. A
        // type of 0 or one above the enum size throws ArrayIndexOutOfBoundsException.
        statisticsAdFormat = com.obrira.statistics.config.AdFormat.values()[format.type - 1].ordinal();
        // Scans every event type for a matching code; the last match wins, and with no match index
        // 0 is used.
        for (int i = 0; i < com.obrira.statistics.config.AdEventType.values().length; i++) {
            com.obrira.statistics.config.AdEventType statisticsAdEventObj = com.obrira.statistics.config.AdEventType.values()[i];
            if (statisticsAdEventObj.code == event.code) {
                statisticsAdEvent = i;
            }
        }
        com.obrira.statistics.EventDispatcher.addAdEvent(com.obrira.statistics.config.AdFormat.values()[statisticsAdFormat], com.obrira.statistics.config.AdEventType.values()[statisticsAdEvent]);
        for (final StatisticsHandler handler : statisticsHandlers.values())
            handler.setAdEventListener(format, event);
    }

    public static void openWirelessSettings() {
        Intent intent = null;
        // Above API 10 the public wireless settings action is used; older versions target the
        // settings component directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        } else {
            intent = new Intent();
            ComponentName componentName = new ComponentName("com.android.settings",
                    "com.android.settings.WirelessSettings");
            intent.setComponent(componentName);
            intent.setAction(Intent.ACTION_VIEW);
        }
        appContext.startActivity(intent);
    }

    /**
     * Same translation as reportAdEvent; params are converted to an AdEventParameter for
     * EventDispatcher and passed whole to the statistics handlers, so params must not be null.
     */
    public static void reportAdEventWithData(AdFormat format, AdEvent event, AdEventParams params) {
        int statisticsAdFormat = 0;
        int statisticsAdEvent = 0;
        statisticsAdFormat = com.obrira.statistics.config.AdFormat.values()[format.type - 1].ordinal();
        for (int i = 0; i < com.obrira.statistics.config.AdEventType.values().length; i++) {
            com.obrira.statistics.config.AdEventType statisticsAdEventObj = com.obrira.statistics.config.AdEventType.values()[i];
            if (statisticsAdEventObj.code == event.code) {
                statisticsAdEvent = i;
            }
        }
        com.obrira.statistics.EventDispatcher.addAdEventWithInfo(com.obrira.statistics.config.AdFormat.values()[statisticsAdFormat], com.obrira.statistics.config.AdEventType.values()[statisticsAdEvent], new AdEventParameter(params.getAdId(), params.getCode(), params.getMsg(), params.getTag()));
        for (final StatisticsHandler handler : statisticsHandlers.values())
            handler.reportAdEvent(format, event, params);
    }

    public static void lockOrientation(String lockString) {
        // "portrait" selects sensor portrait, which follows either upright direction; any other
        // string selects sensor landscape.
        if (lockString.equals("portrait")) {
            ((Activity) appContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            ((Activity) appContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    public static void showBanner(final String adId) {
        // A stored "is_remove_ad" flag suppresses banners entirely; isBannerHidden and bannerAdId
        // are updated before the handlers run on the UI thread.
        if (PrefsHelper.getBoolean("is_remove_ad")) return;
        isBannerHidden = false;
        bannerAdId = adId;
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (final AdHandler handler : adHandlers.values())
                    handler.showBanner(adId);
            }
        });
    }

    public static void showBackupAd() {
        // The overlay is created on first use and then reused by later calls and by
        // hideRemoveAdWidget.
        if (backupInterstitial == null) {
            backupInterstitial = new AdOverlay((Activity) appContext);
        }
        backupInterstitial.show();
    }

    private static AdOverlay backupInterstitial = null;

    public static void showBackupAdIfEnabled() {
        // Checking the key first keeps a missing key away from getBooleanConfig, which would print
        // a stack trace.
        if (hasConfigKey("show_backup_inter_ad") && getBooleanConfig("show_backup_inter_ad")) {
            showBackupAd();
        }
    }

    /**
     * Level events go straight to EventDispatcher, bypassing the statistics handlers; the int and
     * string event helpers below do the same.
     */
    public static void reportLevelEvent(int currentLevel, com.obrira.statistics.config.ActionStatus type) {
        com.obrira.statistics.EventDispatcher.addLevelEvent(currentLevel, type);
    }

    public static void reportStatEventWithMsg(int currentLevel, com.obrira.statistics.config.ActionStatus type, String msg) {
        com.obrira.statistics.EventDispatcher.addLevelEventWithExtra(currentLevel, type, msg);
    }

    /**
     * Coordinates are truncated toward zero before reaching the handlers on the UI thread, e.g.
     * 12.9 becomes 12 and -0.5 becomes 0.
     */
    public static void showFloatIconDouble(double x, double y) {
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (final AdHandler handler : adHandlers.values())
                    handler.showFloatIcon((int) x, (int) y);
            }
        });
    }

    /**
     * Blank names are ignored. A name that is a key of ConfigCodes.encodedTable is replaced by its
     * int array turned into characters, with four padding characters removed from each end.
     */
    public static void reportAdShown(String customEvent) {
        if (NumberUtils.isBlank(customEvent)) {
            return;
        }
        if (ConfigCodes.encodedTable.containsKey(customEvent)) {
            customEvent = stripKeyPadding(intArrayToString(ConfigCodes.encodedTable.get(customEvent)));
        }
        // With the "ApplovinAd" ad name the event also goes to the statistics handlers, may
        // trigger showNativeIcon, and reaches EventDispatcher with a "1123-" prefix; other ad
        // names send it unprefixed to EventDispatcher only.
        if (getSdkConfig().adName.equals("ApplovinAd")) {
            for (final StatisticsHandler handler : statisticsHandlers.values())
                handler.reportCustomEvent(customEvent, new HashMap());
            // When the event text contains this marker, the event text itself is passed on as the
            // native icon ad id.
            if (customEvent.contains("选择卡片")) {
                showNativeIcon(customEvent);
            }
            customEvent = "1123-" + customEvent;
        }
        com.obrira.statistics.EventDispatcher.addCustomEvent(customEvent);
    }

    public static void showFloatIconFloat(float x, float y) {
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (final AdHandler handler : adHandlers.values())
                    handler.showFloatIcon((int) x, (int) y);
            }
        });
    }

    public static void reportIntEvent(String key, int value) {
        com.obrira.statistics.EventDispatcher.addCustomEventWithValue(key, value);
    }

    /**
     * Like the other show and hide helpers, this posts to the UI thread and forwards to every ad
     * handler, because ad views must be touched on that thread.
     */
    public static void showFullScreenAd() {
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (final AdHandler handler : adHandlers.values())
                    handler.showFullScreenVideo();
            }
        });
    }

    public static void reportStringEvent(String key, String value) {
        com.obrira.statistics.EventDispatcher.addCustomEventWithText(key, value);
    }

    /**
     * Reaches both the statistics handlers and EventDispatcher.
     */
    public static void reportEventWithParams(final String eventName, final Map params) {
        for (final StatisticsHandler handler : statisticsHandlers.values())
            handler.reportCustomEvent(eventName, params);
        com.obrira.statistics.EventDispatcher.addCustomEventWithParams(eventName, params);
    }

    public static int nativeShowCount = 0;
    public static int nativeRefreshCount = 0;
    public static int nativeClickCount = 0;

    /**
     * Builds the overlay on first use or after a button cleared it: a full-screen centered
     * container added to the Activity, with the inflated dialog inside. Both buttons hide the
     * dialog, drop the container reference, report an event and store "show_praise_click"; only
     * the market button stores true and opens the store page.
     */
    public static void showPraiseDialog(final String packageName) {
        if (praiseLayout == null || praiseContentView == null) {
            praiseLayout = new RelativeLayout(appContext);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            praiseLayout.setGravity(Gravity.CENTER);
            ((Activity) appContext).addContentView(praiseLayout, layoutParams);
            praiseContentView = (RelativeLayout) LayoutInflater.from(appContext)
                    .inflate(R.layout.b, null);
            praiseContentView.setGravity(Gravity.CENTER);
            // The LayoutParams object already given to the container gets CENTER_HORIZONTAL added
            // and is reused for the inner view.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            praiseContentView.setLayoutParams(layoutParams);
            praiseLayout.addView(praiseContentView);
        }
        View btnClose = praiseLayout.findViewById(R.id.n);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (praiseContentView != null) praiseContentView.setVisibility(View.INVISIBLE);
                if (praiseLayout != null) {
                    praiseLayout.removeAllViews();
                    praiseLayout = null;
                }
                try {
                    Map<String, Integer> params = new HashMap<>();
                    params.put("index", 1);
                    reportEvent("good_quxiao", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Storing false keeps the prompt eligible in showInterstitial, while the true
                // stored by the market button stops it for good.
                PrefsHelper.putBoolean("show_praise_click", false);
            }
        });
        View btnOpenMarket = praiseLayout.findViewById(R.id.g);
        btnOpenMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (praiseContentView != null) praiseContentView.setVisibility(View.INVISIBLE);
                if (praiseLayout != null) {
                    praiseLayout.removeAllViews();
                    praiseLayout = null;
                }
                try {
                    Map<String, Integer> params = new HashMap<>();
                    params.put("index", 1);
                    reportEvent("good_haopin", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PrefsHelper.putBoolean("show_praise_click", true);
                openMarketForPackage(packageName);
            }
        });
    }


    /**
     * Runs on the UI thread and counts each call in levelCounter before looping over the ad
     * handlers; config values are re-read on every call. A return anywhere inside exits the whole
     * runnable, so later handlers are skipped too.
     */
    public static void showInterstitial() {
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                levelCounter++;
                for (final AdHandler handler : adHandlers.values()) {
                    if (hasConfigKey("delay_level_interstitial"))
                        delayLevelInterstitial = getIntConfig("delay_level_interstitial");
                    if (hasConfigKey("show_praise"))
                        praiseLevel = getIntConfig("show_praise");
                    if (hasConfigKey("delay_level_cache"))
                        isDelayLevelCache = getBooleanConfig("delay_level_cache");
                    try {
                        // Pacing applies only when native_show_insert_ad_interval is positive.
                        // Once clickCount reaches its limit, interstitialCounter advances and only
                        // every interval-th such call continues, resetting clickCount. Example:
                        // interval 3, limit 2, clickCount 2: counters 1 and 2 return, counter 3
                        // continues.
                        if (insertAdInterval == 0 && hasConfigKey("native_show_insert_ad_interval")) {
                            insertAdInterval = getIntConfig("native_show_insert_ad_interval");
                        }
                        if (insertAdInterval > 0) {
                            if (clickCountLimit == 0 && hasConfigKey("native_insert_ad_click_count")) {
                                clickCountLimit = getIntConfig("native_insert_ad_click_count");
                            }
                            if (clickCountLimit > 0 && clickCount >= clickCountLimit) {
                                interstitialCounter++;
                                if (interstitialCounter % insertAdInterval != 0) {
                                    return;
                                }
                                clickCount = 0;
                            }
                            // This read has no hasConfigKey check; a missing key makes
                            // getIntConfig return -1, which is non-zero so it is never read again
                            // and never passes the > 0 test, leaving the close gate off.
                            if (closeCountLimit == 0) {
                                closeCountLimit = getIntConfig("native_insert_ad_close_count");
                            }
                            if (closeCountLimit > 0 && closeCount >= closeCountLimit) {
                                interstitialCounter++;
                                if (interstitialCounter % insertAdInterval != 0) {
                                    return;
                                }
                                closeCount = 0;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // When both limits are exactly 0, every call advances interstitialCounter.
                    if (closeCountLimit == 0 && clickCountLimit == 0) {
                        interstitialCounter++;
                    }
                    // praiseLevel defaults to 0 and levelCounter is at least 1 here, so the prompt
                    // appears only when show_praise is configured, and only on that one call
                    // number since levelCounter only grows. A stored "isdelayLevel" also blocks
                    // it, so with caching on the prompt can appear only before the first
                    // interstitial is let through.
                    if (praiseLevel == levelCounter && !PrefsHelper.getBoolean("show_praise_click") && !PrefsHelper.getBoolean("isdelayLevel")) {
                        try {
                            ((Activity) appContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showPraiseDialog(appContext.getPackageName());
                                    try {
                                        Map<String, Integer> params = new HashMap<>();
                                        params.put("index", 1);
                                        reportEvent("good_show", params);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // delayLevelInterstitial defaults to 0, so every call passes. Example: with 3,
                    // calls 1 and 2 return and call 3 shows. With delay_level_cache true the first
                    // pass stores "isdelayLevel", so later calls and later launches skip the
                    // delay.
                    if (delayLevelInterstitial <= levelCounter || PrefsHelper.getBoolean("isdelayLevel")) {
                        if (isDelayLevelCache)
                            PrefsHelper.putBoolean("isdelayLevel", true);
                        handler.showInterstitial();
                    } else {
                        return;
                    }


                }
            }
        });
    }

    /**
     * The "mutual" value selects the target: "native" and "mini" call the matching handler method,
     * other values do nothing, and a missing key prints a JSONException.
     */
    public static void gotoMutualIntent() {
        try {
            String mutualType = configJson.getString("mutual");
            if (mutualType.equals("native")) {
                for (final AdHandler handler : adHandlers.values()) {
                    handler.gotoYSIntent();
                }
            } else if (mutualType.equals("mini")) {
                for (final AdHandler handler : adHandlers.values()) {
                    handler.gotoMiniGameIntent();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void enableCutoutDisplay(Activity activity) {
        // Only on API 28 and above: a translucent status bar plus short-edges cutout mode lets
        // content draw into the display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    public static void hideBanner(final String adId) {
        // The flag is set before the handlers run on the UI thread, mirroring showBanner.
        isBannerHidden = true;
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (final AdHandler handler : adHandlers.values())
                    handler.hideBanner(adId);
            }
        });
    }

    public static void showNativeIcon(final String adId) {
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (final AdHandler handler : adHandlers.values())
                    handler.showNativeIcon(adId);
            }
        });
    }

    public static void showNativeMoreGame() {
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (final AdHandler handler : adHandlers.values())
                    handler.showNativeMoreGame();
            }
        });
    }

    public static void hideFloatIcon() {
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (final AdHandler handler : adHandlers.values())
                    handler.hideFloatIcon();
            }
        });
    }

    public static void hideFloatIconAll() {
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (final AdHandler handler : adHandlers.values())
                    handler.hideFloatIcon();
            }
        });
    }

    /**
     * Runs on the caller's thread, unlike the UI helpers around it.
     */
    public static void dispatchGameExit() {
        for (final AdHandler handler : adHandlers.values())
            handler.gameExit();
    }

    /**
     * The class name comes from "main_activity_class_path", which applyDefaultConfig may set from
     * engineType; startActivityByName finishes the given activity once the target starts.
     */
    public static void startMainActivity(Activity activity) {
        final String activityClassName = getStringConfig("main_activity_class_path");
        startActivityByName(activity, activityClassName);
    }

    /**
     * Gated by isInitDone. Debug logging follows "yz_debug_log", and the ApiHelper flags and the
     * statistics switch are copied from the static fields at this moment, so those fields must be
     * set before calling. App id and channel come from the sdkConfig snapshot.
     */
    public static void initSdk(Context context, final JsonDataCallback callback) {

        if (!isInitDone) {
            return;
        }

        if (hasConfigKey("yz_debug_log")) {
            if (getBooleanConfig("yz_debug_log")) {
                SdkConfig2.setDebugMode(true);
            }
        }
        ApiHelper.logEnabled = isLogEnabled;
        ApiHelper.reportEnabled = isDebugReportEnabled;
        StatisticsInit.initWithDebug(context, getSdkConfig().yw_app_id, getSdkConfig().channel, isStatisticsEnabled);
        // The callback always receives configJson, merged with the server response on success and
        // unchanged on error, and isSplashLoaded becomes true either way.
        SdkConfig2.setInitCallback(new InitCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                // isSplitAd decides whether init reports code170 or code169, so that choice
                // depends on whether this success arrived before init ran.
                isSplitAd = true;
                try {
                    configJson = mergeJson(configJson, json);
                    // With a dynamic ad name set, an event is reported and back_up_configs are
                    // lifted to the top level, overwriting keys just merged from the server.
                    if (!NumberUtils.isBlank(dynamicAdName)) {
                        reportAdShown(ConfigCodes.code167);
                        mergeBackupConfigs();
                    }
                    configJson.has("show_ad_log_view");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                isSplashLoaded = true;
                if (callback != null)
                    callback.onConfigLoaded(configJson);
            }

            @Override
            public void onError(String json) {
                isSplashLoaded = true;
                if (callback != null)
                    callback.onConfigLoaded(configJson);
            }
        });
    }

    private static RelativeLayout splashLayout = null;

    public static boolean isSplashLoaded = false;
    public static boolean isSplitAd = false;

    /**
     * Acts only when "show_load_splash" is true: inflates the splash layout, loads an animated GIF
     * into it through Glide with resource disk caching, and adds it over the Activity content.
     * hideSplash only makes it invisible, and the view stays attached.
     */
    public static void showSplash() {
        if (hasConfigKey("show_load_splash"))
            if (getBooleanConfig("show_load_splash")) {
                splashLayout = (RelativeLayout) LayoutInflater.from(appContext).inflate(R.layout.c, null);
                ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                RequestBuilder<GifDrawable> gifRequest = Glide.with(appContext).asGif().load(R.drawable.c).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                ImageView splashView = splashLayout.findViewById(R.id.k);
                gifRequest.into(splashView);
                ((Activity) appContext).addContentView(splashLayout, layoutParams);
            }
    }

    public static void hideSplash() {
        if (splashLayout != null) {
            splashLayout.setVisibility(View.INVISIBLE);
        }
    }

    public static boolean isStatisticsEnabled = true;
    public static boolean isLogEnabled = true;
    public static boolean isDebugReportEnabled = true;

    /**
     * Must receive an Activity, since the context is cast to one, and must run after initModules.
     * It stores the context, shows optional overlays, merges extraConfig, then initializes
     * handlers in the order pay, statistics, push, ad, share.
     */
    public static void init(final Context context, final InitConfig initConfig, final SdkListener sdkListener, final SdkCallback sdkCallback, final SdkOptions sdkOptions) {

        appContext = context;
        currentActivity = (Activity) context;
        if (hasConfigKey("show_welcome_page")) {
            // show_welcome_page is a display time in seconds; showWelcomePage shows nothing for
            // values that are not positive, including the -1 returned for a non-numeric value.
            showWelcomePage((Activity) context, getIntConfig("show_welcome_page"), null);
        }
        if (hasConfigKey("show_h5_float_view") && getBooleanConfig("show_h5_float_view")) {
            FloatingButtonLauncher.showDelayed((Activity) context);
        }

        if (extraConfig != null) {
            mergeConfig(extraConfig);
        }

        WindowManager wm = (WindowManager) appContext.getSystemService(android.content.Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        // Preferences must be initialized before any method that reads PrefsHelper, such as
        // showBanner and showInterstitial.
        PrefsHelper.init(context);
        setImmersiveMode((Activity) context);

        try {
            final String packageName = context.getPackageName();
            // Only the sdkConfig snapshot receives the version here; configJson already got it in
            // loadSdkConfig.
            sdkConfig.version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        for (final PayHandler handler : payHandlers.values())
            handler.initPay(context, sdkListener);
        // Statistics handlers are initialized when isStatisticsEnabled is true or the channel is
        // "googleplay" or "huaweihy".
        if (isStatisticsEnabled || getSdkConfig().channel.equals("googleplay") || getSdkConfig().channel.equals("huaweihy"))
            for (final StatisticsHandler handler : statisticsHandlers.values())
                handler.initStatistics(context, sdkCallback);

        for (final PushHandler handler : pushHandlers.values())
            handler.initPush(context, sdkCallback);
        // After each ad handler's init, native banner and interstitial setup is queued on the UI
        // thread.
        for (final AdHandler handler : adHandlers.values()) {
            handler.init(context, sdkListener, initConfig, sdkOptions, sdkCallback);
            ((Activity) appContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initNativeBanner();
                    refreshNativeAds();
                }
            });
            // If loadRemoteConfig already flagged a repeated config, native setup is requested
            // again here, and isFirstLoad is cleared so loadRemoteConfig will not repeat it.
            if (isRequestError) {
                isFirstLoad = false;
                initNativeInterstitial();
                initNativeBanner();
            }
        }
        for (final ShareHandler handler : shareHandlers.values())
            handler.initSdk(context, sdkCallback, sdkOptions);
        reportAdShown(isSplitAd ? ConfigCodes.code170 : ConfigCodes.code169);
    }

    /**
     * Only the native interstitial is re-initialized.
     */
    static void refreshNativeAds() {
        initNativeInterstitial();
    }

    // Fills in default values and, for the supported channels, the AppLovin ad setup.
    private static void applyDefaultConfig() {
        // Defaults overwrite values of the same key from the embedded config, and the channel
        // switch below overwrites some defaults again. If "yw_app_id" is missing, getString
        // throws, the catch ends the method, and the engine and channel settings after it are
        // skipped.
        try {
            configJson.put("app_list", "");
            configJson.put("is_privacy", "true");
            configJson.put("is_show_log_view", false);
            configJson.put("default_banner_refresh_time", 18);
            configJson.put("banner_refresh_time", 18);
            configJson.put("intersititia_delay_time", 0);
            configJson.put("show_game_exit_dialog", 0);
            configJson.put("float_x", 20);
            configJson.put("float_y", 50);
            configJson.put("refresh_banner_ad_time", 50);
            configJson.put("shareConfig", new JSONArray());
            configJson.put("over_ban_time", 0);
            configJson.put("polling_interval_time", 0);
            configJson.put("intersititia_delay_show_time", 1);
            configJson.put("is_more_game", false);
            configJson.put("is_Over_Ban", 0);
            configJson.put("isSceneRefresh", false);
            configJson.put("isInterstitalhideBanner", false);
            configJson.put("isSplash", false);
            configJson.put("isLogin", false);
            configJson.put("more_game_type", 1);
            configJson.put("is_native_refresh", false);
            configJson.put("hidden_banner", true);
            configJson.put("float_ad", false);
            configJson.put("app_id", configJson.getString("yw_app_id"));
            // engineType picks the main activity: text containing "laya" gives demo.MainActivity,
            // while "unity" with "2017", with "2019" or "2020", or otherwise each maps to a player
            // activity class; other engines keep any existing value.
            if (configJson.has("engineType") && configJson.getString("engineType").contains("laya")) {
                configJson.put("main_activity_class_path", "demo.MainActivity");
            } else if (configJson.has("engineType") && configJson.getString("engineType").contains("unity")) {
                if (configJson.getString("engineType").contains("2017")) {
                    configJson.put("main_activity_class_path", "com.unity3d.players.UnityGameActivity");
                } else if (configJson.getString("engineType").contains("2019") || configJson.getString("engineType").contains("2020")) {
                    configJson.put("main_activity_class_path", "com.unity3d.player.UnityPlayerActivity");
                } else {
                    configJson.put("main_activity_class_path", "com.unity3d.player.UnityGameActivity");
                }
            }
            // The listed channels switch to the "ApplovinAd" module with its own privacy flag and
            // refresh timings; other channels keep the defaults above.
            switch (configJson.getString("channel")) {
                case "xiaomihw":
                case "oppohw":
                case "googleplay":
                case "vivohw":
                case "transsion":
                case "samsung":
                    configJson.put("adName", "ApplovinAd");
                    configJson.put("ad_class_path", "com.obrira.ad.applovin.ApplovinAd");
                    configJson.put("is_privacy", "false");
                    configJson.put("default_banner_refresh_time", 20);
                    configJson.put("banner_refresh_time", 25);
                    configJson.put("interstitial_show_interval", 25);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the embedded JSON, strips the key padding, applies defaults, records the version and
     * an optional channel override, then maps the result into SdkConfig with Gson. Exceptions are
     * printed and Gson still maps whatever configJson holds at that point.
     */
    private static SdkConfig loadSdkConfig(Context context) {
        Gson gson = new Gson();
        try {
            configJson = new JSONObject("{\"MvsRengineTypeZumz\":\"cocos\",\"NwDointerstitial_delay_show_timeZlEB\":0,\"iBFgpushConfigWxXn\":[],\"VdIyyw_app_idAOmV\":\"YOUR_YW_APP_ID\",\"Pfiqmain_activity_class_pathCazv\":\"com.yzplay.pixelspacegunfightworld.applovin.AppActivity\",\"VDnHinterstitial_show_intervalPkhG\":25,\"jmBtnative_banner_configszbYd\":[{\"ZWksheightPJBI\":55,\"pKAXalignlzNW\":\"bottom_center\",\"LBuZlocationxkEh\":1,\"mynTmargin_bottomCtkP\":0,\"eASswidthZOec\":600},{\"vkKFalignIbKh\":\"bottom_center\",\"KIrblocationryml\":2,\"MIbYmargin_bottomQqbE\":0,\"jdVwwidthuNgx\":600,\"yPrPheightTwJB\":55},{\"hAUsheightXnYg\":55,\"aDNwmargin_bottomBhCT\":0,\"EyvawidthZNWK\":600,\"lHuflocationPfCY\":3,\"AZVUalignlJPX\":\"bottom_center\"},{\"OfSWlocationdnpc\":4,\"HPPAwidthOAAn\":250,\"jIZZheightgILa\":55,\"NFgcmargin_bottomLNsb\":0,\"BJHyalignGOqA\":\"bottom_center\"},{\"DFpemargin_bottomEhih\":0,\"TUuLwidthLPhG\":600,\"gDeOheightNnOm\":55,\"CcPGalignxFrL\":\"bottom_center\",\"VUHzlocationWGwk\":5},{\"htmumargin_bottomodgy\":0,\"xXltlocationcEbn\":6,\"ORlXalignFDpp\":\"bottom_center\",\"GtMlheightVprT\":55,\"ZctawidthnGrM\":600}],\"QjAkreward_video_pos_idJeSI\":\"YOUR_REWARD_VIDEO_AD_UNIT_ID\",\"rJDois_hide_bannerQSNd\":true,\"ZPavtry_skin_level_countxhaF\":3,\"nSZCnative_icon_configsTWCn\":[],\"rnYipayConfigfbwb\":[],\"wZMMbanner_configskJFa\":[{\"HoNiidkYhv\":\"YOUR_BANNER_AD_UNIT_ID\",\"DtCwtypehDBR\":\"default\"},{\"iBNxidgWrj\":\"YOUR_NATIVE_BANNER_AD_UNIT_ID\",\"WzFJtypeBmUy\":\"native\"}],\"FLGSinterstitial_configsarjM\":[{\"cUbGtypeKOtE\":\"default\",\"jCzoiditbs\":\"YOUR_INTERSTITIAL_AD_UNIT_ID\"},{\"QUUVidBOnW\":\"YOUR_NATIVE_INTERSTITIAL_AD_UNIT_ID\",\"AvoptypeadgL\":\"native\"}],\"EdcJchanneljgVn\":\"googleplay\",\"gtXUstatisticsConfiggOKV\":[]}");
            configJson = convertObjectKeys(configJson);
            configJson.has("yz_debug_log");
            configJson.has("show_ad_log_view");

            applyDefaultConfig();

            configJson.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            // The channel_change override runs after applyDefaultConfig, so the ad settings chosen
            // by channel follow the original channel while the stored channel takes the new value.
            if (configJson.has("channel_change") && !NumberUtils.isBlank(configJson.getString("channel_change"))) {
                configJson.put("channel", configJson.getString("channel_change"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gson.fromJson(configJson.toString(), SdkConfig.class);
    }

    public static void showPrivacyDialog() {
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (final AdHandler handler : adHandlers.values())
                    handler.showPrivacyAgreement();
            }
        });
    }

    /**
     * Toasts must be shown from the UI thread, hence the post; the message shows centered for the
     * long duration.
     */
    public static void showToast(final String message) {
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(appContext, message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    public static void setOrientation(String orientation) {
        // Fixed orientations, unlike the sensor-based ones of lockOrientation; any string other
        // than "portrait" means landscape.
        if (orientation.equals("portrait")) {
            ((Activity) appContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            ((Activity) appContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Re-merges extraConfig on every call, so its values win over anything merged in between;
     * returns "{}" if merging or serialization throws.
     */
    public static String getConfigJson() {
        try {
            if (extraConfig != null) {
                configJson = mergeJson(configJson, extraConfig);
            }
            return configJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "{}";

    }

    /**
     * A missing or unconvertible value prints a stack trace and gives false. Android's JSONObject
     * also accepts the strings "true" and "false", so values stored as strings, such as
     * is_privacy, read as booleans.
     */
    public static boolean getBooleanConfig(String key) {
        try {
            return configJson.getBoolean(key);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The only lookup that checks configJson for null; the getters rely on catching the exception
     * instead.
     */
    public static boolean hasConfigKey(String key) {
        if (configJson == null) {
            return false;
        }
        return configJson.has(key);
    }

    /**
     * Returns null on failure, so unboxing the result into a double throws NullPointerException.
     */
    public static Double getDoubleConfig(String key) {
        try {
            return configJson.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True for both a missing key and a JSON null value.
     */
    public static boolean isConfigValueNull(String key) {
        return configJson.isNull(key);
    }

    /**
     * Returns -1 for a missing or non-numeric value; numeric strings are parsed and doubles
     * truncated, e.g. 2.7 gives 2.
     */
    public static int getIntConfig(String key) {
        try {
            return configJson.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * TaskStatus codes are 1-based indices into ActionStatus: code 1 selects values()[0], and a
     * code outside the enum's range throws.
     */
    public static void setStatus(int id, TaskStatus status) {
        reportLevelEvent(id, com.obrira.statistics.config.ActionStatus.values()[status.code - 1]);
    }

    /**
     * Lifts every non-blank entry of the nested "back_up_configs" object to the top level,
     * overwriting existing keys.
     */
    public static void mergeBackupConfigs() {
        try {
            if (configJson.has("back_up_configs")) {
                configJson = mergeJson(configJson, configJson.getJSONObject("back_up_configs"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ad id is ignored; this shows the shared backup overlay.
     */
    public static void showRemoveAdWidget(final String adId) {
        showBackupAd();
    }

    public static void showVideo() {
        // Marks a video as pending before the handlers are asked to show it on the UI thread.
        isVideoPending = true;
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (final AdHandler handler : adHandlers.values())
                    handler.showVideo();
            }
        });
    }

    public static void hideGameBoxButton() {
        FloatingButtonLauncher.hide();
    }

    public static void vibrateLong() {
        AndroidUtils.vibrate(appContext, 400);
    }

    public static void vibrateShort() {
        AndroidUtils.vibrate(appContext, 50);
    }

    /**
     * An array value is returned as it is; any other value is wrapped as a single string element,
     * e.g. 5 becomes ["5"]; a missing key returns null.
     */
    public static JSONArray getArrayConfig(String key) {
        try {
            JSONArray ja = configJson.optJSONArray(key);
            if (ja == null) {
                String configValue = configJson.getString(key);
                if (configValue != null) {
                    ja = new JSONArray();
                    ja.put(configValue);
                }
            }
            return ja;
        } catch (Exception e) {
            return null;
        }
    }

    public static SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public static Map getStatisticsInfo(Context context) {
        return SdkConfig2.getAppParams(context);
    }

    /**
     * The config name is ignored; the floating button is shown on appContext.
     */
    public static void showGameBoxButton(String configName) {
        FloatingButtonLauncher.showDelayed((Activity) appContext);
    }

    /**
     * Opens the store listing for this app's own package through a market URI, in a new task.
     */
    public static void openMarketForApp() {
        Uri uri = Uri.parse("market://details?id=" + appContext.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    public static void openMarketForPackage(final String packageName) {
        // The flag is set before the intent starts, so it records the attempt even if starting the
        // activity then fails.
        isOpenedMarket = true;
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    public static void dispatchNewIntent(final Intent intent) {
        if (adHandlers != null)
            for (final AdHandler handler : adHandlers.values())
                handler.doNewIntent(intent);
        if (statisticsHandlers != null)
            for (final StatisticsHandler handler : statisticsHandlers.values())
                handler.doNewIntent(intent);
    }

    private static RelativeLayout logoLayout = null;

    public static boolean isBannerHidden = true;

    /**
     * Shows a full-screen logo overlay for showTimeSeconds seconds; a null context or a time that
     * is not positive shows nothing. The layout and logo image depend on the package-name prefix
     * and engineType, and in two of the three cases the text fades in.
     */
    public static void showWelcomePage(final Activity context, long showTimeSeconds, final JsonCallback callback) {
        if (context != null && showTimeSeconds > 0) {
            if (context.getPackageName().startsWith("com.ywgs")) {
                logoLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.f, null);
            } else {
                logoLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.e, null);
            }
            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            context.addContentView(logoLayout, layoutParams);
            ImageView logoView = logoLayout.findViewById(R.id.q);
            View logoText = logoLayout.findViewById(R.id.i);
            if (context.getPackageName().startsWith("com.ywgs")) {
                logoText.setAlpha(0.0f);
                Glide.with(context).load(R.drawable.d).into(logoView);
                fadeInView(logoText);
            } else if (getSdkConfig().engineType.toLowerCase().contains("yang")) {
                Glide.with(context).load(R.drawable.b).into(logoView);
            } else {
                logoText.setAlpha(0.0f);
                Glide.with(context).load(R.drawable.e).into(logoView);
                fadeInView(logoText);
            }
            // After showTimeSeconds * 1000 ms (3 seconds gives 3000) the callback receives null
            // and the overlay stays for the caller to remove; without a callback the overlay
            // removes itself. The runnable reads the static logoLayout when it fires, not when
            // posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onResult(null);
                    } else
                        ((ViewGroup) logoLayout.getParent()).removeView(logoLayout);
                }
            }, showTimeSeconds * 1000);
        }
    }

    /**
     * The base activity finishes only after the target class resolves and the start call returns;
     * an unknown class leaves it running.
     */
    public static void startActivityByName(final Activity baseActivity, final String activityName) {
        try {
            Class<?> clazz = Class.forName(activityName);
            baseActivity.startActivity(new Intent(baseActivity, clazz));
            baseActivity.finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null on failure; non-string values come back in their string form.
     */
    public static String getStringConfig(final String key) {
        try {
            return configJson.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lays content out behind the status and navigation areas and hides navigation; IMMERSIVE
     * without STICKY means a user swipe brings the bars back and clears the hide flags.
     */
    public static void setImmersiveMode(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * Does nothing when no overlay has been created yet.
     */
    public static void hideRemoveAdWidget() {
        if (backupInterstitial != null) backupInterstitial.hide();
    }

    /**
     * 0 for landscape and 1 for everything else, including an undefined orientation.
     */
    public static int getOrientation(Context context) {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Both native setup helpers post to the UI thread and need appContext to be set by init.
     */
    private static void initNativeBanner() {
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (final AdHandler handler : adHandlers.values())
                    handler.initNativeBanner();
            }
        });
    }

    private static void initNativeInterstitial() {
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (final AdHandler handler : adHandlers.values())
                    handler.initNativeInterstitial();
            }
        });
    }

    /**
     * Reports through reportEventWithParams, so both the statistics handlers and EventDispatcher
     * receive it.
     */
    public static void onPayResult(String amount, String result, String distinctId) {
        Map<String, String> params = new HashMap<>();
        params.put("amount", amount);
        params.put("result", result);
        params.put("distinctId", distinctId);
        reportEventWithParams("pay_result", params);
    }

    /**
     * Each int becomes one char by narrowing cast, e.g. {72, 105} gives "Hi"; values above 65535
     * keep only their low 16 bits.
     */
    public static String intArrayToString(int[] arr) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < arr.length; i++) {
            builder.append((char) arr[i]);
        }
        return builder.toString();
    }

    /**
     * Initializes the statistics handlers with a null callback and without the enabled-or-channel
     * condition that init applies.
     */
    public static void initStatisticsModules(Context context) {
        for (final StatisticsHandler handler : statisticsHandlers.values())
            handler.initStatistics(context, null);
    }
}
