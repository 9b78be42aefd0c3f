/*
 * Key names shared by ConfigManager for two uses: reading fields out of the server config JSON and
 * naming the values it saves to the preference store.
 */
package com.obrira.statistics.config;

public class ConfigKeys {

    public static String sysDataKey = "sys_data";
    public static String appDataKey = "app_data";
    public static String isCustomEventKey = "is_custom_event";
    public static String isAdEventKey = "is_ad_event";
    public static String isLevelEventKey = "is_level_event";
    public static String isHeartBeatEventKey = "is_heart_beat_event";
    public static String adEventTimeKey = "ad_event_time";
    public static String sessionContinueSecondsKey = "session_continue_seconds";
    public static String debugLogKey = "debug_log";
}
