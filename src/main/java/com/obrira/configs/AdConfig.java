/*
 * Holds one ad platform's settings; SdkConfig.adConfig keeps a list of these. Fields are public
 * and mutable, with a no-arg constructor, and @Keep stops shrinkers from renaming or removing
 * them. That way the field names stay exactly as written, and code that fills or reads them by
 * name keeps working.
 */
package com.obrira.configs;

import androidx.annotation.Keep;

@Keep
public
class AdConfig {
    public int id;
    public String name;
    public String path;
    public String mainClass;
    public boolean isLogin;
    public boolean isSceneRefresh;
    /**
     * An int, unlike the boolean flags around it.
     */
    public int is_Over_Ban;
    public boolean isInterstitalhideBanner;
    public String app_id;
    public String app_key;
    public String appSecret;
    public String banner_pos_id;
    public String intersititia_pos_id;
    public String native_splash_pos_id;
    public String native_banner_pos_id;
    public String video_pos_id;
    public String st_native_banner_pos_id;
    public String default_banner_configs;
    public String copyright_owner;
    public int refresh_banner_ad_time;
    public String hotCloudKey;
    public String register_num;
    public String native_banner_configs;
    public String native_insert_ad_configs;
    public String unified_intersititial_video_pos_id;
    public String intersititia_new_pos_id;
    public String mrec_intersititia_pos_id;
    public String full_screen_video_pos_id;
    public String new_native_banner_pos_id;
    public String max_intersititia_pos_id;
    public String max_banner_pos_id;
    public String max_video_pos_id;
    public String topon_app_id;
    public String topon_app_key;
    public String topon_splash_pos_id;
    public String topon_splash_default_config;
    public String topon_native_banner_configs;
    public String topon_video_pos_id;
    public String topon_native_insert_ad_configs;
    public String native_intersititial_pos_id;
    public String new_native_intersititial_pos_id;
    public String splash_default_pos_id;
    public String native_noble_intersititial_pos_id;
    public String splash_pos_id;
    /**
     * A String, not a boolean, so callers compare its text rather than test a flag.
     */
    public String is_show_topon;
    public String topon_unified_intersititial_video_pos_id;
    public String default_insert_ad_configs;
    public String topon_default_banner_configs;
    public String native_floaticon_pos_id;
    public String topon_native_floaticon_pos_id;
    public String topon_default_insert_ad_configs;
    public String native_insertad_config;
    public String native_float_win_pos_id;

    /**
     * Leaves every field at its Java default: null strings, 0 ints and false booleans. Callers
     * must handle unset values.
     */
    public AdConfig() {}
}
