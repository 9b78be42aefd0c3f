/*
 * Queues analytics records in memory and uploads them in batches. Level and named custom events
 * share one list, ad events use another, and each list is capped at 151 entries by clearing it. A
 * timer started by startAdEventTimer or startCustomEventTimer re-posts itself on a Handler and
 * calls the matching upload method. That method starts a background task only when no upload is in
 * flight, SdkConfig2 reports login done and the list is non-empty. The task serializes the list,
 * records how many it sent, and after a successful post removes that many from the head;
 * isThrottled separately spaces requests per API name.
 */
package com.obrira.statistics;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import com.obrira.statistics.config.ActionStatus;
import com.obrira.statistics.config.AdEventType;
import com.obrira.statistics.config.AdFormat;
import com.obrira.statistics.config.ConfigManager;
import com.obrira.statistics.event.AdEvent;
import com.obrira.statistics.event.AdEventParameter;
import com.obrira.statistics.event.AnalyticsEvent;
import com.obrira.statistics.prefs.PreferenceStore;
import com.obrira.statistics.prefs.SharedPrefsStore;
import com.obrira.statistics.core.ApiHelper;
import com.obrira.statistics.core.HttpPoster;

// 事件分发调度 (AnalyticsEvent 事件发送时机注册等)
public class EventDispatcher {
    /**
     * Per API name, the millisecond time that opened the current throttle window; recordRequest
     * writes it and isThrottled reads and clears it.
     */
    private static Map<String, Long> throttleTimestamps
        = Collections.synchronizedMap(new LinkedHashMap<String, Long>());
    private static Map<String, Object> attributes
        = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
    private static Map<String, Long> lastSendTimes
        = Collections.synchronizedMap(new LinkedHashMap<String, Long>());

    /**
     * Pending ad events in arrival order; uploads read the whole list and then trim only the head,
     * so events appended during a post stay queued.
     */
    private static List<AdEvent> adEvents
            = Collections.synchronizedList(new ArrayList<AdEvent>());
    /**
     * Holds both level events and named custom events; both kinds go to the same endpoint.
     */
    private static List<AnalyticsEvent> customEvents
            = Collections.synchronizedList(new ArrayList<AnalyticsEvent>());

    private static List<AdEvent> retryAdEvents
            = Collections.synchronizedList(new ArrayList<AdEvent>());

    /**
     * Size of the last upload payload. removeSentAdEvents and removeSentCustomEvents remove
     * exactly this many from the head of the list. The 150 cap's clear sets it to 0, because the
     * events it counted went with the clear.
     */
    private static int sentAdCount = 0;
    private static int sentCustomCount = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that first initializes this class,
     * and the timer callbacks run there; that thread must have a looper or construction throws.
     */
    private static Handler timerHandler = new Handler();

    private static boolean enabled = false;
    private static ConfigManager config = null;
    private static PreferenceStore store = null;

    private static long connectTimeoutMs = 30000;   // The time limit between /connect requests.
    private static long throttleMs = 1000;       // The time limit between non-/connect API requests.

    private static boolean initialized;

    /**
     * One start time shared by every level id: the latest START for any level is what later
     * statuses measure from.
     */
    private static long sessionStartTime = 0;
    private static Context appContext = null;

    /**
     * True from the moment uploadAdEvents starts a task until that task's onPostExecute ends, so
     * timer ticks and flush cannot start a second ad upload meanwhile.
     */
    private static boolean adUploading = false;
    private static boolean customUploading = false;

    /**
     * Posts a snapshot of adEvents from a thread-pool thread; onPostExecute then runs on the main
     * thread and settles the queue and the in-flight flag.
     */
    private static class AdEventUploadTask extends AsyncTask<Void, Void, Boolean> {

        private Map<String, Object> payloadMap;

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean ret = false;
            try {
                HttpPoster httpPoster = new HttpPoster();

                // Basic credentials built from the app key alone, encoded as URL-safe Base64
                // without line breaks.
                String authorization = "Basic " + Base64.encodeToString(ApiHelper.appKey.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
                Map<String, String> header = new HashMap<String, String>();
                header.put("Authorization", authorization);

                // Fresh common parameters are fetched for every run; the event array is added to
                // them under "ad_data".
                payloadMap = SdkConfig2.getCommonParams();

                JSONArray array = new JSONArray();
                // Adds to a synchronized list lock on the list itself, so they wait here, and the
                // recorded count matches exactly what went into the array.
                synchronized (adEvents) {
                    for(AdEvent ae : adEvents) {
                        array.put(ae.toJson());
                    }
                    payloadMap.put("ad_data", array);
                    // Example: with 5 events serialized, 5 are removed after success even if 3
                    // more arrived during the post; those 3 stay for the next upload.
                    sentAdCount = array.length();
                }

                String url = ApiHelper.getBaseUrl() + "ae/ad";
                // Any exception, including one from building the header or payload, leaves ret
                // false, so the events remain queued.
                ret = httpPoster.post(url, payloadMap, header);

            }catch (Exception ex){
                ex.printStackTrace();
            }
            return ret;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // On success the flag is cleared inside removeSentAdEvents; on failure it is cleared
            // here so the next tick retries the same events.
            if(success) {
                removeSentAdEvents();
            }else {
                adUploading = false;
            }
        }
    }

    /**
     * Same flow as the ad task, but it sends customEvents under "datas" to the "ae/v2/event" path
     * and uses sentCustomCount.
     */
    private static class CustomEventUploadTask extends AsyncTask<Void, Void, Boolean> {

        private Map<String, Object> payloadMap;

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean ret = false;
            try {
                HttpPoster httpPoster = new HttpPoster();

                String authorization = "Basic " + Base64.encodeToString(ApiHelper.appKey.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
                Map<String, String> header = new HashMap<String, String>();
                header.put("Authorization", authorization);

                payloadMap = SdkConfig2.getCommonParams();

                JSONArray array = new JSONArray();
                synchronized (customEvents) {
                    for(AnalyticsEvent ev : customEvents) {
                        array.put(ev.toJson());
                    }
                    payloadMap.put("datas", array);
                    sentCustomCount = array.length();
                }

                String url = ApiHelper.getBaseUrl() + "ae/v2/event";
                ret = httpPoster.post(url, payloadMap, header);

            }catch (Exception ex){
                ex.printStackTrace();
            }
            return ret;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if(success) {
                removeSentCustomEvents();
            }else {
                customUploading = false;
            }
        }
    }

    /**
     * Only the first call has any effect: if it passes null, the flag is already set, so
     * appContext and store stay unset for later calls too.
     */
    public static void init(Context context) {

        if (initialized) {
            return;  // already initialized
        }
        initialized = true;

        if (context == null) {
            return;
        }

        appContext = context;

        store = new SharedPrefsStore(context);
    }

    /**
     * Must be called before either timer starts, because the timers read their interval from
     * config; while config is null, every canRecord check returns true.
     */
    public static void setConfig(ConfigManager configuration) {
        config = configuration;
    }

    private static boolean canRecordAdEvent() {
        if(config != null) {
            return config.isAdEventEnabled();
        }
        else {
            return true;
        }
    }

    private static boolean canRecordCustomEvent() {
        if(config != null) {
            return config.isCustomEventEnabled();
        }
        else {
            return true;
        }
    }

    private static boolean canRecordLevelEvent() {
        if(config != null) {
            return config.isLevelEventEnabled();
        }
        else {
            return true;
        }
    }

    /**
     * START stamps the session start. Other statuses send whole seconds since the last START:
     * START at 10,000 ms and SUCCESS at 12,500 ms gives 2.
     */
    public static void addLevelEvent(int levelId, ActionStatus status) {

        if(!canRecordLevelEvent()) {
            // 关闭了关卡事件记录
            return;
        }

        long duration = 0;
        long now = System.currentTimeMillis();
        if(status == ActionStatus.START) {
            sessionStartTime = now;
        }
        else {
            duration = (now - sessionStartTime) / 1000;
        }

        // The list is cleared before the add only when it already holds more than 150 entries, so
        // it peaks at 151 and the 152nd add leaves just the new event. Zeroing the sent count
        // keeps an in-flight upload from trimming newer events.
        if(customEvents.size() > 150) {
            customEvents.clear();
            sentCustomCount = 0;
        }
        customEvents.add(new AnalyticsEvent(levelId, status, duration));
    }

    /**
     * Same timing and cap rules as addLevelEvent, with the extra string passed through to the
     * event.
     */
    public static void addLevelEventWithExtra(int levelId, ActionStatus status, String extra) {

        if(!canRecordLevelEvent()) {
            // 关闭了关卡事件记录
            return;
        }

        long duration = 0;
        long now = System.currentTimeMillis();
        if(status == ActionStatus.START) {
            sessionStartTime = now;
        }
        else {
            duration = (now - sessionStartTime) / 1000;
        }

        if(customEvents.size() > 150) {
            customEvents.clear();
            sentCustomCount = 0;
        }
        customEvents.add(new AnalyticsEvent(levelId, status, duration, extra));
    }

    public static void addCustomEvent(String eventName) {

        if(!canRecordCustomEvent()) {
            // 关闭了自定义事件记录
            return;
        }

        // A null or empty name records nothing.
        if(TextUtils.isEmpty(eventName)) {
            return;
        }

        if(customEvents.size() > 150) {
            customEvents.clear();
            sentCustomCount = 0;
        }

        customEvents.add(new AnalyticsEvent(eventName));
    }

    public static void addCustomEventWithValue(String eventName, int value) {

        if(!canRecordCustomEvent()) {
            // 关闭了自定义事件记录
            return;
        }

        if(TextUtils.isEmpty(eventName)) {
            return;
        }

        if(customEvents.size() > 150) {
            customEvents.clear();
            sentCustomCount = 0;
        }

        customEvents.add(new AnalyticsEvent(eventName, value));
    }

    public static void addCustomEventWithText(String eventName, String value) {

        if(!canRecordCustomEvent()) {
            // 关闭了自定义事件记录
            return;
        }

        // Both the name and the text value must be non-empty; otherwise nothing is recorded.
        if(TextUtils.isEmpty(eventName) || TextUtils.isEmpty(value)) {
            return;
        }

        if(customEvents.size() > 150) {
            customEvents.clear();
            sentCustomCount = 0;
        }
        customEvents.add(new AnalyticsEvent(eventName, value));
    }

    public static void addCustomEventWithParams(String eventName, Map params) {

        if(!canRecordCustomEvent()) {
            // 关闭了自定义事件记录
            return;
        }

        if(TextUtils.isEmpty(eventName)) {
            return;
        }
        if(customEvents.size() > 150) {
            customEvents.clear();
            sentCustomCount = 0;
        }
        customEvents.add(new AnalyticsEvent(eventName, params));
    }

    public static void addAdEvent(AdFormat format, AdEventType event) {

        if(!canRecordAdEvent()) {
            // 关闭了广告事件记录
            return;
        }

        // Same cap as the custom list: more than 150 queued ad events are dropped in one clear
        // before the new one is added.
        if(adEvents.size() > 150) {
            adEvents.clear();
            sentAdCount = 0;
        }
        adEvents.add(new AdEvent(format, event));
    }

    public static void addAdEventWithInfo(AdFormat format, AdEventType event, AdEventParameter info) {

        if(!canRecordAdEvent()) {
            // 关闭了广告事件记录
            return;
        }

        if(adEvents.size() > 150) {
            adEvents.clear();
            sentAdCount = 0;
        }
        adEvents.add(new AdEvent(format, event, info));
    }

    private static void uploadCustomEvents() {

        // Every exit that starts no task resets the flag, so it stays true only while a started
        // task is pending.
        if(customUploading) {
            return;
        }

        customUploading = true;
        // Nothing is sent until SdkConfig2 reports the login done. Events keep accumulating until
        // then.
        if(!SdkConfig2.loginDone.get()){
            customUploading = false;
            return;
        }

        if(customEvents.size() > 0) {
            // The task runs on the shared thread pool, so ad and custom uploads can post in
            // parallel.
            new CustomEventUploadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            customUploading = false;
        }
    }

    private static void uploadAdEvents() {

        if(adUploading) {
            return;
        }

        adUploading = true;
        if(!SdkConfig2.loginDone.get()){
            adUploading = false;
            return;
        }

        if(adEvents.size() > 0) {
            new AdEventUploadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            adUploading = false;
        }
    }

    private static void removeSentCustomEvents() {
        synchronized (customEvents) {
            // Removes from the front. If fewer remain than were sent, it stops and queues a custom
            // event describing the mismatch.
            for(int i = 0; i < sentCustomCount; i++) {
                if(customEvents.size() > 0) {
                    customEvents.remove(0);
                }
                else {
                    // This re-enters the customEvents lock on the same thread, which Java monitors
                    // allow. It is also subject to canRecordCustomEvent.
                    addCustomEvent("移除自定义事件上报的数据异常：数组越界！");
                    break;
                }
            }
            customUploading = false;
        }
    }

    private static void removeSentAdEvents() {
        synchronized (adEvents) {
            for(int i = 0; i < sentAdCount; i++) {
                if(adEvents.size() > 0) {
                    adEvents.remove(0);
                }
                else {
                    // The mismatch report goes to the custom event queue, not to adEvents.
                    addCustomEvent("移除广告上报的数据异常：数组越界！");
                    break;
                }
            }
            adUploading = false;
        }
    }

    /**
     * run() is called directly, so the first upload attempt happens at once on the calling thread.
     * Each run then schedules the next one after config.getAdEventTime() milliseconds, and each
     * call starts its own independent loop.
     */
    public static void startAdEventTimer() {

        new Runnable(){
            @Override
            public void run() {
                // Scheduling before uploading keeps the loop alive even if the upload call throws.
                timerHandler.postDelayed(this,  config.getAdEventTime());

                synchronized (adEvents) {
                    uploadAdEvents();
                }
            }
        }.run();
    }

    public static void startCustomEventTimer() {

        new Runnable(){
            @Override
            public void run() {
                // The custom timer takes its interval from the same getAdEventTime setting as the
                // ad timer.
                timerHandler.postDelayed(this,  config.getAdEventTime());

                synchronized (customEvents) {
                    uploadCustomEvents();
                }
            }
        }.run();
    }

    /**
     * Triggers both uploads immediately, subject to the same in-flight, login and empty-list
     * checks as a timer tick.
     */
    public static void flush() {
        uploadCustomEvents();
        uploadAdEvents();
    }

    /**
     * Overwrites any earlier timestamp for the name and always returns true.
     */
    public static boolean recordRequest(final String pApiName) {
        long now = new Date().getTime();  // milliseconds
        throttleTimestamps.put(pApiName, now);
        return true;
    }

    public static boolean clearThrottle(final String pApiName) {
        if (throttleTimestamps.containsKey(pApiName)) {
            throttleTimestamps.remove(pApiName);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Example for "connect" with its 30,000 ms window: the first call at 0 ms records and returns
     * false, a call at 10 s returns true, and a call at 31 s clears the entry and returns false. A
     * following call finds no entry, records a new window and also returns false.
     */
    public static boolean isThrottled(final String pApiName) {
        if (throttleTimestamps.containsKey(pApiName)) {
            long now = new Date().getTime();  // milliseconds
            long lastAttempt = throttleTimestamps.get(pApiName);
            long interval = now - lastAttempt;
            boolean throttled = (interval < (pApiName.equals("connect") ?
                    connectTimeoutMs : throttleMs));
            // If we will not skip this attempt, reset the throttle.
            if (!throttled) {
                clearThrottle(pApiName);
            }
            return throttled;
        } else {
            recordRequest(pApiName);
            return false;
        }
    }
}
