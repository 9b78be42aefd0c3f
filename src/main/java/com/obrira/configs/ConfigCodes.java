/*
 * Defines the keys of ad and statistics events as string constants, each equal to its own
 * identifier: upper-case keys grouped by ad format, then lower camel case step keys, numbered code
 * keys and rewarded-video keys. encodedTable maps a key to an int array, and the load method as
 * shown adds nothing to it. Every value is a compile-time constant, so calling code copies the
 * text in when it is compiled, and a changed value reaches only code that is recompiled.
 */
package com.obrira.configs;

import java.util.HashMap;
import java.util.Map;

/**
 * Event keys reported through SdkManager.reportAdShown. A key found in encodedTable is reported
 * under its table entry; the table's entries are not part of this source, so every key is
 * reported under its own name.
 */
public class ConfigCodes {

    /**
     * The reference is final but the map is a mutable HashMap with no synchronization, so any code
     * can put or remove entries. A key with no entry gets null from get, which holds for every key
     * while the table is empty.
     */
    public static final Map<String, int[]> encodedTable = new HashMap<>();

    /**
     * Each upper-case key names one step of one ad format and its value spells out the identifier,
     * so a search of the event output for the constant's name finds its events.
     */
    public static final String BANNER_HIDDEN_FOR_INTERSTITIAL = "BANNER_HIDDEN_FOR_INTERSTITIAL";
    public static final String BANNER_SHOWN = "BANNER_SHOWN";
    /**
     * Interstitial keys cover request, load, cache check, show and click, with separate fail and
     * success variants for request and show. All values in this class are distinct, which is what
     * lets a reader of the events tell these outcomes apart.
     */
    public static final String INTERSTITIAL_CACHED_READY = "INTERSTITIAL_CACHED_READY";
    public static final String INTERSTITIAL_CHECK_READY = "INTERSTITIAL_CHECK_READY";
    public static final String INTERSTITIAL_CLICK = "INTERSTITIAL_CLICK";
    public static final String INTERSTITIAL_LOADED = "INTERSTITIAL_LOADED";
    public static final String INTERSTITIAL_LOAD_ERROR = "INTERSTITIAL_LOAD_ERROR";
    public static final String INTERSTITIAL_NOT_CREATED = "INTERSTITIAL_NOT_CREATED";
    public static final String INTERSTITIAL_REQUEST = "INTERSTITIAL_REQUEST";
    public static final String INTERSTITIAL_REQUEST_FAIL = "INTERSTITIAL_REQUEST_FAIL";
    public static final String INTERSTITIAL_REQUEST_SUCCESS = "INTERSTITIAL_REQUEST_SUCCESS";
    public static final String INTERSTITIAL_SHOWN = "INTERSTITIAL_SHOWN";
    public static final String INTERSTITIAL_SHOW_FAIL = "INTERSTITIAL_SHOW_FAIL";
    public static final String INTERSTITIAL_SHOW_SUCCESS = "INTERSTITIAL_SHOW_SUCCESS";
    /**
     * Native banner keys, including one for a missing view and one for a refresh.
     */
    public static final String NATIVE_BANNER_CLICK = "NATIVE_BANNER_CLICK";
    public static final String NATIVE_BANNER_REFRESH = "NATIVE_BANNER_REFRESH";
    public static final String NATIVE_BANNER_REQUEST = "NATIVE_BANNER_REQUEST";
    public static final String NATIVE_BANNER_REQUEST_FAIL = "NATIVE_BANNER_REQUEST_FAIL";
    public static final String NATIVE_BANNER_REQUEST_SUCCESS = "NATIVE_BANNER_REQUEST_SUCCESS";
    public static final String NATIVE_BANNER_SHOW_SUCCESS = "NATIVE_BANNER_SHOW_SUCCESS";
    public static final String NATIVE_BANNER_VIEW_MISSING = "NATIVE_BANNER_VIEW_MISSING";
    /**
     * Native interstitial keys use past-tense step names, unlike the interstitial group above.
     */
    public static final String NATIVE_INTERSTITIAL_CLICKED = "NATIVE_INTERSTITIAL_CLICKED";
    public static final String NATIVE_INTERSTITIAL_LOADED = "NATIVE_INTERSTITIAL_LOADED";
    public static final String NATIVE_INTERSTITIAL_LOAD_FAILED = "NATIVE_INTERSTITIAL_LOAD_FAILED";
    public static final String NATIVE_INTERSTITIAL_REQUESTED = "NATIVE_INTERSTITIAL_REQUESTED";
    public static final String NATIVE_INTERSTITIAL_SHOWN = "NATIVE_INTERSTITIAL_SHOWN";
    /**
     * Splash keys: the page itself, click, and fail and success for both request and show.
     */
    public static final String SPLASH_CLICK = "SPLASH_CLICK";
    public static final String SPLASH_PAGE = "SPLASH_PAGE";
    public static final String SPLASH_REQUEST_FAIL = "SPLASH_REQUEST_FAIL";
    public static final String SPLASH_REQUEST_SUCCESS = "SPLASH_REQUEST_SUCCESS";
    public static final String SPLASH_SHOW_FAIL = "SPLASH_SHOW_FAIL";
    public static final String SPLASH_SHOW_SUCCESS = "SPLASH_SHOW_SUCCESS";
    /**
     * Template banner keys, in the same past-tense style as the native interstitial group.
     */
    public static final String TEMPLATE_BANNER_CLICKED = "TEMPLATE_BANNER_CLICKED";
    public static final String TEMPLATE_BANNER_LOADED = "TEMPLATE_BANNER_LOADED";
    public static final String TEMPLATE_BANNER_LOAD_FAILED = "TEMPLATE_BANNER_LOAD_FAILED";
    public static final String TEMPLATE_BANNER_REQUESTED = "TEMPLATE_BANNER_REQUESTED";
    public static final String TEMPLATE_BANNER_SHOWN = "TEMPLATE_BANNER_SHOWN";
    /**
     * From here keys are lower camel case or "code" plus a number. The list is in plain string
     * order, which is why code100 comes before code11 and code16 comes after code159.
     */
    public static final String bannerShowFail = "bannerShowFail";
    public static final String clickCode = "clickCode";
    public static final String code0 = "code0";
    public static final String code1 = "code1";
    public static final String code100 = "code100";
    public static final String code11 = "code11";
    public static final String code13 = "code13";
    public static final String code145 = "code145";
    public static final String code146 = "code146";
    public static final String code147 = "code147";
    public static final String code148 = "code148";
    public static final String code149 = "code149";
    public static final String code150 = "code150";
    public static final String code153 = "code153";
    public static final String code154 = "code154";
    public static final String code155 = "code155";
    public static final String code156 = "code156";
    public static final String code158 = "code158";
    public static final String code159 = "code159";
    public static final String code16 = "code16";
    public static final String code160 = "code160";
    public static final String code161 = "code161";
    public static final String code163 = "code163";
    public static final String code164 = "code164";
    public static final String code165 = "code165";
    public static final String code167 = "code167";
    public static final String code169 = "code169";
    public static final String code17 = "code17";
    public static final String code170 = "code170";
    public static final String code2 = "code2";
    public static final String code3 = "code3";
    public static final String code34 = "code34";
    public static final String code35 = "code35";
    public static final String code36 = "code36";
    public static final String code37 = "code37";
    public static final String code38 = "code38";
    public static final String code39 = "code39";
    public static final String code41 = "code41";
    public static final String code5 = "code5";
    public static final String code57 = "code57";
    public static final String code58 = "code58";
    public static final String code59 = "code59";
    public static final String code60 = "code60";
    public static final String code61 = "code61";
    public static final String code62 = "code62";
    public static final String code7 = "code7";
    public static final String code71 = "code71";
    public static final String code72 = "code72";
    public static final String code73 = "code73";
    public static final String code74 = "code74";
    public static final String code75 = "code75";
    public static final String code76 = "code76";
    public static final String code8 = "code8";
    public static final String code86 = "code86";
    public static final String code87 = "code87";
    public static final String code88 = "code88";
    public static final String code9 = "code9";
    public static final String code90 = "code90";
    public static final String code91 = "code91";
    public static final String code95 = "code95";
    public static final String code96 = "code96";
    public static final String code97 = "code97";
    public static final String code99 = "code99";
    /**
     * Step keys that carry no format in their name.
     */
    public static final String loadSuccessCode = "loadSuccessCode";
    public static final String requestCode = "requestCode";
    public static final String requestFailCode = "requestFailCode";
    public static final String requestSuccessCode = "requestSuccessCode";
    public static final String revenuePaidCode = "revenuePaidCode";
    /**
     * Rewarded video keys: request with its fail and success, no ad, show fail and success,
     * displayed, click and rewarded.
     */
    public static final String rewardVideoClick = "rewardVideoClick";
    public static final String rewardVideoDisplayed = "rewardVideoDisplayed";
    public static final String rewardVideoNoAd = "rewardVideoNoAd";
    public static final String rewardVideoRequest = "rewardVideoRequest";
    public static final String rewardVideoRequestFail = "rewardVideoRequestFail";
    public static final String rewardVideoRequestSuccess = "rewardVideoRequestSuccess";
    public static final String rewardVideoRewarded = "rewardVideoRewarded";
    public static final String rewardVideoShowFail = "rewardVideoShowFail";
    public static final String rewardVideoShowSuccess = "rewardVideoShowSuccess";
    public static final String showSuccessCode = "showSuccessCode";

    /**
     * Holds one more numbered key, reached as ConfigCodes.Defaults.code171 rather than on
     * ConfigCodes itself.
     */
    public static class Defaults {
        public static final String code171 = "code171";
    }

    /**
     * Fills encodedTable; with no entries shipped it stays empty.
     */
    public static void load() {
    }
}
