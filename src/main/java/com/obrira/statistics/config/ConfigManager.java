/*
 * Holds the SDK's remote settings. parseConfig parses the config JSON text, decrypts and merges
 * its app_data section, and copies the recognized sys_data flags into the preference store one key
 * at a time. The getters read from the store and fall back to the in-memory defaults declared here
 * when a key was never saved. EventDispatcher queries the event switches before recording and uses
 * getAdEventTime as its timer interval.
 */
package com.obrira.statistics.config;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.obrira.statistics.prefs.PreferenceStore;
import com.obrira.statistics.core.ApiHelper;
import com.obrira.statistics.core.ConfigParser;

public class ConfigManager {

    private String configName = "SDKConfig";
    private PreferenceStore store;

    /**
     * The most recent config parsed by parseConfig; saveAppDataSettings reads its sections from
     * this object.
     */
    private JSONObject rawConfig = null;
    private JSONObject sysData = null;
    private JSONObject appData = null;

    /**
     * Defaults returned by the getters when the store holds no value for the key; nothing shown
     * here reassigns them.
     */
    private boolean adEventEnabled = true;
    private boolean levelEventEnabled = true;
    private boolean customEventEnabled = true;
    private boolean heartBeatEnabled = true;

    private int retryIntervalSec = 30;

    /**
     * Default upload interval in milliseconds, used by both EventDispatcher timers when the server
     * sent none.
     */
    private int adEventTimeMs = 3000;

    private boolean debugLogEnabled = false;

    public ConfigManager(PreferenceStore sp) {
        this.store = sp;
    }

    private void saveAppDataSettings(JSONObject config) {
        if(config == null) {
            return;
        }

        try {
            if (config.has(ConfigKeys.appDataKey)) {

                // parseConfig passes rawConfig itself, so the has() check and this read refer to
                // the same object.
                String appDataStr = rawConfig.getString(ConfigKeys.appDataKey);
                // app_data arrives as an encrypted string. If the decrypted text is not JSON,
                // mergeAppData logs the error and leaves the saved data unchanged.
                appDataStr = ConfigParser.decrypt(appDataStr);
                mergeAppData(appDataStr);
            }
            if(config.has(ConfigKeys.sysDataKey)) {
                // Each present key is copied separately. A value of the wrong type throws, which
                // skips the remaining keys and the full sys_data save below.
                JSONObject sysData = rawConfig.getJSONObject(ConfigKeys.sysDataKey);

                if (sysData.has(ConfigKeys.isAdEventKey)) {
                    store.putBoolean(ConfigKeys.isAdEventKey, sysData.getBoolean(ConfigKeys.isAdEventKey));
                }
                if (sysData.has(ConfigKeys.isCustomEventKey)) {
                    store.putBoolean(ConfigKeys.isCustomEventKey, sysData.getBoolean(ConfigKeys.isCustomEventKey));
                }
                if (sysData.has(ConfigKeys.isHeartBeatEventKey)) {
                    store.putBoolean(ConfigKeys.isHeartBeatEventKey, sysData.getBoolean(ConfigKeys.isHeartBeatEventKey));
                }
                if (sysData.has(ConfigKeys.sessionContinueSecondsKey)) {
                    store.putLong(ConfigKeys.sessionContinueSecondsKey, sysData.getLong(ConfigKeys.sessionContinueSecondsKey));
                }
                if (sysData.has(ConfigKeys.debugLogKey)) {
                    store.putBoolean(ConfigKeys.debugLogKey, sysData.getBoolean(ConfigKeys.debugLogKey));
                }
                if (sysData.has(ConfigKeys.isLevelEventKey)) {
                    store.putBoolean(ConfigKeys.isLevelEventKey, sysData.getBoolean(ConfigKeys.isLevelEventKey));
                }
                if (sysData.has(ConfigKeys.adEventTimeKey)) {
                    store.putInt(ConfigKeys.adEventTimeKey, sysData.getInt(ConfigKeys.adEventTimeKey));
                }

                // The whole sys_data object is also saved as text, after the individual keys.
                store.putString(ConfigKeys.sysDataKey, sysData.toString());
            }
        }catch (JSONException ex) {
            ex.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getAdEventTime() {

        // A value saved in the store takes precedence over the field default, so a server-sent
        // interval sticks until overwritten.
        return store.getInt(ConfigKeys.adEventTimeKey, adEventTimeMs);
    }

    public boolean isAdEventEnabled() {

        return store.getBoolean(ConfigKeys.isAdEventKey, adEventEnabled);
    }

    public boolean isCustomEventEnabled() {

        return store.getBoolean(ConfigKeys.isCustomEventKey, customEventEnabled);
    }

    public boolean isLevelEventEnabled() {

        return store.getBoolean(ConfigKeys.isLevelEventKey, levelEventEnabled);
    }

    public JSONObject getAppData() {

        // Cached after the first successful load. A blank or unparsable stored string returns null
        // and is retried on the next call.
        if(appData != null) {
            return appData;
        }

        try {
            String appDataStr = store.getString(ConfigKeys.appDataKey, "");
            if (!ApiHelper.isBlank(appDataStr)) {
                appData = new JSONObject(appDataStr);
                return appData;
            }
        }catch (JSONException e) {
        }
        return null;
    }

    public void parseConfig(String config) {
        try {
            // Text that is not valid JSON is ignored silently, leaving rawConfig and all saved
            // settings as they were.
            rawConfig = new JSONObject(config);
            saveAppDataSettings(rawConfig);
        }catch (JSONException e) {
        }
    }

    // 合并 APP Data 字段
    public void mergeAppData(String newAppData) {
        // The merge is with the appData already in memory. If getAppData has not loaded the stored
        // copy, the new object replaces it entirely.
        try {
            JSONObject newData = new JSONObject(newAppData);
            // Keys whose string value is empty do not overwrite existing ones. "callbak_data" and
            // the merged result are also saved to the store, where getAppData reads them after a
            // restart.
            if(appData != null) {
                Iterator<String> keys = newData.keys();
                while(keys.hasNext()) {
                    String key = keys.next();
                    if(!ApiHelper.isBlank(newData.getString(key))) {
                        appData.put(key, newData.get(key));
                        if("callbak_data".equals(key)) {
                            store.putString("callbak_data", newData.get(key).toString());
                        }
                    }
                }
            }
            else {
                appData = newData;
                if(appData.has("callbak_data")) {
                    store.putString("callbak_data", appData.get("callbak_data").toString());
                }
            }
            // Saved after both branches, so the store always holds the current merged object.
            store.putString(ConfigKeys.appDataKey, appData.toString());
        }catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
