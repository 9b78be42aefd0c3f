/*
 * Root settings object for the SDK. It holds scalar options for engine, privacy, banner and
 * interstitial timing, float position and more-game behavior. It also holds one list per module
 * (ad, statistics, pay, push, share), whose element types are the configs the matching handlers
 * accept. Public fields with @Keep keep names stable under shrinking.
 */
package com.obrira.configs;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public
class SdkConfig {
    /**
     * InitConfig.reportEvent tests this for the substring "laya"; null or any value without it
     * keeps event reporting on.
     */
    public String engineType;
    public String yszc;
    public String is_privacy;
    public String adName;
    public String version;
    public String channel;
    public String cd;
    public String device_info;
    public String app_list;
    /**
     * Several timing and flag values are Strings, while similar ones below are ints or booleans,
     * so parse or compare each by its declared type.
     */
    public String intersititia_delay_show_time;
    public String intersititial_first_ad;
    public String banner_first_ad;
    public String screenOrientation;
    public String is_show_log_view;
    public int default_banner_refresh_time;
    public int banner_refresh_time;
    public int intersititia_delay_time;
    public int show_game_exit_dialog;
    public int more_game_type;
    public int float_x;
    public int float_y;
    public boolean is_native_refresh;
    public boolean hidden_banner;
    public boolean float_ad;
    public boolean isSplash;
    public boolean is_more_game;

    /**
     * The lists default to null and nothing here creates them, so check each one before iterating.
     */
    public List<AdConfig> adConfig;
    public List<StatisticsConfig> statisticsConfig;
    public List<PayConfig> payConfig;
    public List<PushConfig> pushConfig;
    public List<ShareConfig> shareConfig;
    public String sdk_version;

    public String app_id;
    public String yw_app_id;
    public String ad_app_id;
    public String ad_app_secret;
    public String ad_media_id;
    public String ad_class_path;
    public String main_activity_class_path;
    public String gpasecret;
    public String gpaId;

    /**
     * Output omits pushConfig and the id, secret and path fields from app_id down, and prints
     * sdk_version under the name sdkVersion.
     */
    @Override
    public String toString() {
        return "SdkConfig{, engineType='" + engineType + '\'' + ", yszc='" + yszc + '\'' + ", adName='" + adName +
                '\'' + ", version='" + version + '\'' + ", channel='" + channel + '\'' + ", cd='" + cd + '\'' +
                ", device_info='" + device_info + '\'' + ", app_list='" + app_list + '\'' +
                ", intersititia_delay_show_time='" + intersititia_delay_show_time + '\'' + ", intersititial_first_ad=" +
                "'" + intersititial_first_ad + '\'' + ", banner_first_ad='" + banner_first_ad + '\'' +
                ", is_privacy='" + is_privacy + '\'' + ", screenOrientation='" + screenOrientation + '\'' +
                ", is_show_log_view='" + is_show_log_view + '\'' + ", default_banner_refresh_time=" +
                default_banner_refresh_time + ", banner_refresh_time=" + banner_refresh_time +
                ", intersititia_delay_time=" + intersititia_delay_time + ", show_game_exit_dialog=" +
                show_game_exit_dialog + ", more_game_type=" + more_game_type + ", float_x=" + float_x +
                ", float_y=" + float_y + ", is_native_refresh=" + is_native_refresh + ", hidden_banner=" +
                hidden_banner + ", float_ad=" + float_ad + ", isSplash=" + isSplash + ", is_more_game=" + is_more_game +
                ", adConfig=" + adConfig + ", statisticsConfig=" + statisticsConfig + ", payConfig=" + payConfig +
                ", shareConfig=" + shareConfig + ", sdkVersion=" + sdk_version + '}';
    }
}
