/*
 * Connects the game to AppLovin MAX mediation and reports ad activity to Firebase Analytics and
 * SdkManager. doApplication prepares MAX settings, the user identifier and Firebase remote config
 * at process start, and init then lays ad containers over the activity and starts preloading once
 * MAX reports it is initialised. Banners run either a configured waterfall or a bidding round that
 * shows the highest-revenue entry after every entry has reported or a timeout fires. Each
 * interstitial call opens a round keyed by insertAdReqCount: ready ads collect in
 * interstitialLoadSuccessMap, ranked by discounted revenue, and showBiddingInterstitialAd shows
 * the leader when the round completes or times out. The flags maxSdkInit, interstitialIsClear and
 * bannerIsShow are shared by these paths and decide which calls proceed.
 */
package com.obrira.ad.applovin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.obrira.storage.PrefsHelper;
import com.obrira.ads.NumberUtils;
import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.configs.ConfigCodes;
import com.obrira.bridge.SdkListener;
import com.obrira.bridge.SdkCallback;
import com.obrira.bridge.AdHandler;
import com.obrira.bridge.InitConfig;
import com.obrira.bridge.SdkOptions;
import com.obrira.bridge.JsonDataCallback;
import com.obrira.jni.SdkManager;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every ad entry object is built with or initialised with this instance, so the public fields and
 * methods here are the state those entries share.
 */
public class ApplovinAd implements AdHandler {

    /**
     * Kept as the handler's label; nothing in this class reads it.
     */
    public String name = "ApplovinAd";
    public Context _app = null;
    public InitConfig _iAdListeners = null;
    private RelativeLayout rootContainer =null;
    private RelativeLayout bannerAdContainer = null;
    private RelativeLayout intersitialAdContainer =null;
    private RelativeLayout iconContainer =null;
    //按调用次数缓存加载成功的插屏广告
    private Map<Integer, List<BaseInterstitialAd>> interstitialLoadSuccessMap = new HashMap<Integer, List<BaseInterstitialAd>>();
    private Map<Integer, List<BaseInterstitialAd>> bannerLoadSuccessMap = new HashMap<Integer, List<BaseInterstitialAd>>();
    AppLovinSdkSettings sdkSettings;
    SharedPreferences sharedPreferences;
    public FirebaseAnalytics mFirebaseAnalytics;
    private MaxRewardedAd rewardedAd;
    /**
     * Counts consecutive rewarded load failures for the backoff in initRewardVideoAd and goes back
     * to 0 on a successful load.
     */
    private int videoRetryAttempt;

    //原生浮动图标广告对象
	static List<ApplovinNativeAd> nativeFloatIconList;
    /**
     * Number of interstitial rounds started, and the key into interstitialLoadSuccessMap, so ads
     * loaded for one round are kept apart from the next round's bucket.
     */
    int insertAdReqCount = 0;
    int insertAdCallCount = 0;
    int bannerAdReqCount = 0;
    Configuration configuration = null;
    int orientation = 0;
    /**
     * Set by whichever initializeSdk callback fires first; banner, interstitial, preload and video
     * paths return early while it is false.
     */
    boolean maxSdkInit = false;
    /**
     * Time in ms when the last interstitial round passed every gate; showBiddingInterstitialAd
     * sets it back to 0 when a round finds no ad, so the interval gate does not block the next
     * call.
     */
    public long lastShowInterstitial;
	/**
	 * While this stays null, reportAdImpressionRevenue(double) returns after the per-day totals
	 * and skips the one-day threshold and count events.
	 */
	private double[] thresholdConfig =null;
	private List<BannerAdController> bannerAdEntityList = new ArrayList<BannerAdController>();
    private List<AdRevenueController> biddingBannerAdEntityList = new ArrayList<AdRevenueController>();
	private List<AdLoaderChain> intersitialAdEntityList = new ArrayList<AdLoaderChain>();
    private List<BaseInterstitialAd> intersitialAdEntityListV2 = new ArrayList<BaseInterstitialAd>();
    private List<BaseInterstitialAd> bannerAdEntityListV2 = new ArrayList<BaseInterstitialAd>();
    /**
     * -2 and -1 are the RelativeLayout WRAP_CONTENT and MATCH_PARENT constants.
     */
    int location_banner_height = -2;
	int location_st_banner_width = -1;
    private boolean isPlayVideo = true;
    public boolean intersitialAdIsShow=false;
    public String location_banner_style = "default";
    /**
     * Threshold for reportIndicatorImpressionRevenue: accumulated revenue below 0.01 stays cached,
     * and at or above it the sum is logged once and the cache cleared.
     */
    private double adImpressionRevenueIndicator = 0.01;
    private AppOpenManager appOpenManager = null;
    public int defaultCacheAdValidateTime = 1800;
    int ywId= -1;
    Map statisticsParams=new HashMap();
    Map userInfoMap = null;
    int initRetryAttempt =0;
    boolean initSDKShowIntersititialAd=false;
    private boolean isVideo = false;
    /**
     * Set by onUserRewarded; the check posted from onRewardedVideoCompleted reads it to decide
     * whether to report an unfinished video.
     */
    private boolean videoIsPlayed = false;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;// firebase的远程配置
    /**
     * bannerIsShow gates banner refresh versus a new request, and hideBanner clears it;
     * bannerIsHide is true after a hide until the next showBanner.
     */
    public boolean bannerIsShow = false;
    public boolean  bannerIsHide = false;
    String  _location = "";
    /**
     * Layout of the banner for the location last passed to showBanner, taken from
     * nativeBannerConfig or from the defaults in showBanner.
     */
    int _cur_banner_width = -2;
    int _cur_banner_height = 60;
    int _cur_banner_marginBottom = 0;
    int _cur_banner_marginTop = 0;
    int _cur_banner_marginLeft = 0;
    int _cur_banner_marginRight = 0;
    String _cur_banner_algin = "bottom_center";
    /**
     * Keyed by each item's "location" field in native_banner_configs; if two items share a
     * location, the later one replaces the earlier.
     */
    public Map<String, JSONObject> nativeBannerConfig = new HashMap<String, JSONObject>();
    public int splash_interval_time = 60;
    /**
     * gameExit does nothing while this is true.
     */
    private boolean insertVideoIsPlayIng =false;
    private boolean isExitGameFullScreen = false;
    long startGameTime;
    private List<String> mNeedRequestPMSList = new ArrayList<String>();
    public final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Shared yyyyMMdd formatter for the first-launch date and the daily revenue keys; dates such
     * as the install day are stored as the int form of this string.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    public static Map<String, Long> adRequestTimeMap = new HashMap<String, Long>();
    /**
     * Number of interstitial shows needed before the one-time "ad_impression" report; overwritten
     * by the report_ad_impression config on each count.
     */
    int report_ad_impression = 1;
    private ApplovinRewardVideo ywRewardVideo;

    /**
     * Runs at process start and must come before init, because init passes sdkSettings created
     * here to initializeSdk and compares against maxSdkInit set by the listener below.
     */
    @Override
    public void doApplication(final Context context) {
        //获取谷歌广告id
        this.getGAID(context);
        //关闭SDK log
        SdkManager.isLogEnabled = false;
        //关闭报点
        SdkManager.isDebugReportEnabled = false;

        // From Android 9 a WebView data directory cannot be shared between processes, so each
        // secondary process of the app gets its own suffix.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P){
            String processName = android.app.Application.getProcessName();
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Extra parameters are written into the settings object before any initializeSdk call, so
        // they apply to the first initialisation.
        sdkSettings = AppLovinSdk.getInstance(context).getSettings();
        sdkSettings.setExtraParameter( "disable_auto_retry_ad_formats", MaxAdFormat.INTERSTITIAL.getLabel() );
        sdkSettings.setExtraParameter( "disable_auto_retry_ad_formats", MaxAdFormat.REWARDED.getLabel() );
        sdkSettings.setExtraParameter( "disable_auto_retry_ad_formats", MaxAdFormat.NATIVE.getLabel() );
        sdkSettings.setExtraParameter( "disable_auto_retry_ad_formats", MaxAdFormat.BANNER.getLabel() );
        sdkSettings.setExtraParameter( "initialization_delay_ms","0" );

        //开始游戏时间
        startGameTime = System.currentTimeMillis();
        // startGameTime is the reference both for the init-cost reports and for the
        // first_interstitial_delay_time gate in showInterstitial.
        SdkManager.startTime = startGameTime;
        SdkManager.reportAdShown(ConfigCodes.code153);
        SdkManager.reportAdShown(ConfigCodes.code154);
        SdkManager.isStatisticsEnabled = false;
        // Statistics modules start once the SDK config has loaded, and only for channels other
        // than "googleplay".
        SdkManager.initSdk(context, new JsonDataCallback() {
            @Override
            public void onConfigLoaded(JSONObject data) {
                if(!SdkManager.getSdkConfig().channel.equals("googleplay")){
                    SdkManager.initStatisticsModules(context);
                }
            }

            @Override
            public void onConfigUpdated(JSONObject data) {
            }
        });

        statisticsParams = SdkManager.getStatisticsInfo(context);
        // Built as app id and channel, then uuid, uid and register_date when present; uid and
        // register_date are skipped when they are "-1". Example: app id 7, channel c, uuid u, uid
        // -1, register_date r gives "7-c-u-r".
        String userIdentifier = SdkManager.getSdkConfig().yw_app_id+"-"+SdkManager.getSdkConfig().channel;
        if(statisticsParams!=null){
            if(statisticsParams.containsKey("uuid")){
                userIdentifier+="-"+statisticsParams.get("uuid").toString();
            }
            if(statisticsParams.containsKey("uid")){
                String uid = statisticsParams.get("uid").toString();
                if(!uid.equals("-1")){
                    userIdentifier+="-"+uid;
                }
            }
            if(statisticsParams.containsKey("register_date")){
                String register_date = statisticsParams.get("register_date").toString();
                if(!register_date.equals("-1")) {
                    userIdentifier+="-"+register_date;
                }
            }
        }
        AppLovinSdk.getInstance(sdkSettings, context).setUserIdentifier( userIdentifier);
        // The age flag is passed to AppLovin only when the config has the key, so a missing key
        // leaves the SDK's own default.
        if(SdkManager.hasConfigKey("age_restricted_user") ){
            AppLovinPrivacySettings.setIsAgeRestrictedUser(SdkManager.getBooleanConfig("age_restricted_user"), context);
        }
        //初始化MaxSDK
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        // The same flag is set by init and initMaxSdk; whichever callback fires first unlocks the
        // ad paths, and load time in whole seconds is reported only when it took 5 s or more.
        AppLovinSdk.getInstance(sdkSettings, context ).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration){
                maxSdkInit = true;
                long cost = (System.currentTimeMillis() - startGameTime)/1000;
                if(cost>=5){
                    SdkManager.reportAdShown("Application-Max初始化成功-"+cost);
                }

            }
        } );

        // Watchdog: if MAX has not reported ready 5 s after this point, a report is sent. new
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!maxSdkInit){
                    SdkManager.reportAdShown(ConfigCodes.code161);
                }
            }
        }, 5000);
        // FirebaseApp must be initialised before the Analytics and Remote Config instances are
        // fetched below.
        FirebaseApp.initializeApp(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Remote config may be fetched from the server at most once every 300 s; within that
        // window fetchAndActivate reuses cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(300)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The listener runs asynchronously, so SdkManager.extraConfig may still hold its earlier
        // value while the first ads load.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            try {
                                // Replaced with a new object on each successful fetch, holding
                                // every remote key as a string; an exception mid-loop leaves it
                                // partly filled.
                                SdkManager.extraConfig = new JSONObject();
                                for (String key:mFirebaseRemoteConfig.getAll().keySet()){
                                    SdkManager.extraConfig.put(key, mFirebaseRemoteConfig.getString(key));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Behaviour depends on exit_ad: 1 shows the exit dialog and then the full-screen video, 2
     * shows the interstitial and then the dialog, and any other value does nothing. Exceptions are
     * swallowed so exit handling never throws into the game.
     */
    @Override
    public void gameExit() {
        try{
            // With no exit_ad value, or while insertVideoIsPlayIng is set, the method returns
            // before splash_time is written.
            if(SdkManager.isConfigValueNull("exit_ad")){
                return;
            }
            if(insertVideoIsPlayIng){
                return;
            }
            PrefsHelper.putLong("splash_time",  System.currentTimeMillis());
            int exit_ad = SdkManager.getIntConfig("exit_ad");
            switch (exit_ad){
                case 1:
                    isExitGameFullScreen = true;
                    exitDialog();
                    showFullScreenVideo();
                    break;
                case 2:
                    showInterstitial();
                    exitDialog();
                    break;
                default:
                    break;
            }
        }catch (Exception e){

        }
    }

    public void hideNativeBanner(int type) {

    }

    /**
     * isRequesting is false while the activity is resumed and true once it stops.
     */
    @Override
    public void doResume(){
        SdkManager.isRequesting = false;
    }

    @Override
    public void doStop(){
        SdkManager.isRequesting = true;
    }

    @Override
	public void showFloatIcon(final int x,final int y) {
        // x and y place the native float icon in pixels, so the design size is the screen's.
        android.util.DisplayMetrics dm = _app.getResources().getDisplayMetrics();
        // Example: x 10, y 20 on a 1080×1920 screen gives
        // {"left":10,"top":20,"winSizeWidth":1080,"winSizeHeight":1920}, which showNativeIcon
        // stores and passes to the first float icon.
        showNativeIcon("{\"left\":"+x+",\"top\":"+y+",\"winSizeWidth\":"+dm.widthPixels+",\"winSizeHeight\":"+dm.heightPixels+"}");
    }


    @Override
    public void doNewIntent(Intent intent) {
    }


    @Override
    public void doStart() {
        // Each start of the game shows the app-open ad if one is ready, else loads one.
        if(appOpenManager!=null){
            appOpenManager.onStart();
        }
    }

    @Override
    public void doRestart(){
    }

    @Override
    public void doDestroy(){
    }


    public void login(){
    }

    public void loginOut() {
    }

    public void share() {
    }


	@Override
	public void gotoYSIntent() {
	}

	@Override
	public void gotoMiniGameIntent() {
	}


    @Override
    public void showNativeMoreGame(){
    }

	@Override
	public void showPrivacyAgreement() {
	}

    @Override
    public void doAttachBaseContext(Context context) {
    }


    /**
     * Collects only the permissions not yet granted and asks for them in one request; the result
     * arrives through the activity's onRequestPermissionsResult with code 100. _app must be an
     * Activity here. The list is not cleared between calls.
     */
    public void checkAndRequestPermissions() {
        if (ContextCompat.checkSelfPermission(_app, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(_app, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(_app, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.INTERNET);
        }
        if (ContextCompat.checkSelfPermission(_app, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (mNeedRequestPMSList.size() != 0) {
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(((Activity) _app), permissions, REQUEST_PERMISSIONS_CODE);
        }
    }

    //获取gaid
    private void getGAID(final Context context){
        // AdvertisingIdClient.getAdvertisingIdInfo blocks and must not run on the main thread, so
        // it runs on its own thread; any failure leaves SdkManager.dynamicAdName unchanged.
        try {
            // 获取广告id
            Thread advIdThread = new Thread() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                        final String id = adInfo.getId();
                        // 更新SdkManager
                        SdkManager.dynamicAdName =  id;
                    } catch (Exception e) {
                    }
                }
            };
            advIdThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化激励视频广告
    private void initRewardVideoAd(){
        // Without a reward_video_pos_id key no rewarded ad or listener is set up and rewardedAd
        // stays null.
        if(!SdkManager.hasConfigKey("reward_video_pos_id")){
            return;
        }
        final String adUnitId = SdkManager.getStringConfig("reward_video_pos_id");
        // MAX hands back one rewarded ad object per ad unit id and activity; this listener and the
        // revenue listener below handle every event for that unit.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, (Activity)_app);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdClicked(MaxAd ad) {
                SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.CLICK, new AdEventParams(adUnitId));
                SdkManager.reportAdShown(ConfigCodes.rewardVideoClick);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.SHOW_FAIL, new AdEventParams(adUnitId, error.getCode(), error.getMessage()));
                _iAdListeners.reportFailure("Video", "No video ads");
                // A failed display consumes the attempt, so a new load starts at once so the next
                // showVideo can find an ad.
                rewardedAd.loadAd();
                SdkManager.reportAdShown(ConfigCodes.rewardVideoRequest);
                SdkManager.reportAdShown(ConfigCodes.rewardVideoShowFail);
                SdkManager.reportAdShown(ConfigCodes.rewardVideoNoAd);
                SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.REQUEST, new AdEventParams(adUnitId));
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                JSONObject adInfo = new JSONObject();
                try {
                    adInfo.put("country", AppLovinSdk.getInstance(_app).getConfiguration().getCountryCode());
                    adInfo.put("network_name", ad.getNetworkName());
                    adInfo.put("adunit_id", ad.getAdUnitId());
                    adInfo.put("adunit_format", ad.getFormat().getLabel());
                    adInfo.put("placement", ad.getPlacement());
                    adInfo.put("creative_id", ad.getCreativeId());
                    adInfo.put("revenue", ad.getRevenue());
                    SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.SHOW_SUCCESS, new AdEventParams(adUnitId));
                    SdkManager.reportAdEvent(AdFormat.REWARD_VIDEO, AdEvent.AD_ID_REQUEST_SUCCESS);
                    SdkManager.reportAdShown(ConfigCodes.rewardVideoShowSuccess);
                    SdkManager.reportAdShown(ConfigCodes.rewardVideoDisplayed);
                    reportAdDisplay();
                } catch (JSONException e) {
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // A rewarded ad can be shown only once, so closing it starts loading the next one.
                rewardedAd.loadAd();
                SdkManager.reportAdShown(ConfigCodes.rewardVideoRequest);
                SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.REQUEST, new AdEventParams(adUnitId));
            }

            @Override
            public void onAdLoadFailed(String unitId, MaxError error) {
                SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.REQUEST_FAIL, new AdEventParams(adUnitId, error.getCode(), error.getMessage()));
                SdkManager.reportAdShown(ConfigCodes.rewardVideoRequestFail);
                // isPlayVideo is set by showVideo, so only the first load failure after a show
                // request reaches the game; later retries report to SdkManager only.
                if(isPlayVideo){
                    _iAdListeners.reportFailure("Video", "No video ads");
                    SdkManager.reportAdShown(ConfigCodes.rewardVideoNoAd);
                    isPlayVideo = false;
                }
                //按指数退避重试加载，最长64秒
                videoRetryAttempt++;
                // Delay is 2 to the power of the attempt count, capped at 6: attempt 1 waits 2 s,
                // attempt 3 waits 8 s, and attempt 6 or later waits 64 s.
                long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, videoRetryAttempt)));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.REQUEST, new AdEventParams(adUnitId));
                        rewardedAd.loadAd();
                        SdkManager.reportAdShown(ConfigCodes.rewardVideoRequest);
                    }
                }, retryDelay);
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Resetting the counter makes the next failure start backoff again at 2 s.
                videoRetryAttempt = 0;
                SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.REQUEST_SUCCESS, new AdEventParams(adUnitId));
                SdkManager.reportAdShown(ConfigCodes.rewardVideoRequestSuccess);
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                // The 200 ms delay gives onUserRewarded time to set videoIsPlayed before the
                // check, so a reward that arrives just after completion is not reported as a
                // failure.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!videoIsPlayed){
                            SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.REWARD_FAIL, new AdEventParams(adUnitId));
                            SdkManager.reportAdShown("激励视频未播放完成");
                            _iAdListeners.reportFailure("Video", "The video ad is not finished and cannot be rewarded！");
                        }
                    }
                }, 200);
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                SdkManager.reportAdShown("激励视频广告开始播放");
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // The game is told of the reward through _iAdListeners.reportError with "Video",
                // the same tag the failure reports use.
                videoIsPlayed = true;
                SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.REWARD_SUCCESS, new AdEventParams(adUnitId));
                SdkManager.reportAdShown(ConfigCodes.rewardVideoRewarded);
                _iAdListeners.reportError("Video");
            }
        });
        // Every paid impression goes to Firebase through reportAdImpressionRevenue, but the
        // SdkManager revenue message goes out only for networks whose lowercased name contains
        // "bidding" or "exchange".
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                double revenue = ad.getRevenue();
                reportAdImpressionRevenue(ad);
                String networkName = ad.getNetworkName().toLowerCase();
                String revenueMsg = "广告展示价值-reward_video-"+networkName+"-"+doubleTransitionString(revenue, 8);
                // Example: revenue 0.00123456789 from "AppLovin Bidding" gives
                // "广告展示价值-reward_video-applovin bidding-0.00123457", sent only if
                // is_report_revenue is true.
                if(networkName.contains("bidding") || networkName.contains("exchange")){
                    reportRevenue(revenueMsg);
                }
            }
        });
        rewardedAd.loadAd();
        SdkManager.reportAdShown(ConfigCodes.rewardVideoRequest);
    }

    @Override
    public void doOnConfigurationChanged(Configuration configuration){
    }

    @Override
    public void doOnLowMemory(){

    }

    @Override
    public void doOnTrimMemory(){

    }

    @Override
    public void doOnTerminate(){

    }

	@Override
	public void doPause() {
	}

    /**
     * Needs an Activity as context: it adds views with addContentView and later code casts _app to
     * Activity. Builds the overlay, records the first launch date, creates the app-open manager
     * when splash_pos_id is set, and starts preloading now or once MAX reports ready.
     */
    @Override
    public void init(final Context context, SdkListener adGlobalContext, InitConfig iAdListeners, SdkOptions adGlobalSettings, SdkCallback adGlobalEnvironment) {
        _app = context;
        _iAdListeners =   iAdListeners;
        // The root container fills the activity and holds the banner, interstitial and icon
        // containers; children added later draw on top, so icons sit above interstitials, which
        // sit above banners.
        rootContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootContainerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        ((Activity)context).addContentView(rootContainer, rootContainerParams);
        bannerAdContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams  bannerContainerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        // The banner container fills the parent too, so ALIGN_PARENT_BOTTOM has no visible effect
        // on it; where a banner sits is decided by whatever the ad views add inside it.
        bannerContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        intersitialAdContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams  intersitialContainerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

        iconContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams  iconContainerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

        // Orientation is read once here; showBanner and setDefaultBannerWidth use this stored
        // value, so later rotations are not seen.
        configuration=context.getResources().getConfiguration();
        orientation= configuration.orientation;

        // 0 means the first launch date has never been stored; it is written once as an int such
        // as the digits of today's yyyyMMdd and read by reportDayTotalImpressionRevenue to count
        // days since install.
        int installFirstDate  = PrefsHelper.getInt("App_First_Luanch");
        if(installFirstDate==0){
            String currentYYYYMMDD = sdf.format(new Date());
            PrefsHelper.putInt("App_First_Luanch", Integer.parseInt(currentYYYYMMDD));
        }

        bannerAdContainer.setLayoutParams(bannerContainerParams);
        rootContainer.addView(bannerAdContainer);
        rootContainer.addView(intersitialAdContainer,intersitialContainerParams);
        rootContainer.addView(iconContainer,iconContainerParams);

        // splash_time is also written by gameExit and showVideo; AppOpenManager is built right
        // after it.
        PrefsHelper.putLong("splash_time",  System.currentTimeMillis());
        SdkManager.reportAdShown(ConfigCodes.code145);
        if(SdkManager.hasConfigKey("splash_pos_id")){
            appOpenManager = new AppOpenManager(context, SdkManager.getStringConfig("splash_pos_id"));
        }
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        // If doApplication's initialisation has not finished, a second initializeSdk call
        // registers a listener that also starts preloading; luanchPreLoadAd's own guard keeps
        // preloading from starting twice.
        if(!maxSdkInit){
            SdkManager.reportAdShown(ConfigCodes.code146);
            AppLovinSdk.getInstance(sdkSettings,context ).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration){
                    maxSdkInit = true;
                    long cost = (System.currentTimeMillis() - startGameTime)/1000;
                    if(cost>=5){
                        SdkManager.reportAdShown("GameActivityInit-Max初始化成功-"+cost);
                    }
                    //初始化回调之后预加载广告
                    luanchPreLoadAd();
                }
            } );
        }else{
            luanchPreLoadAd();
        }
    }

    /**
     * Holds the delayed first interstitial preload; preLoadIntersitialAdByConfigsV2 cancels it and
     * sets it to null.
     */
    private Handler delayPreLoadInterstitialHandler = new Handler();
    /**
     * Makes luanchPreLoadAd run once even though init, the init listener and initMaxSdk can all
     * call it.
     */
    private boolean startPreloadAd = false;
    private void luanchPreLoadAd(){
        if(startPreloadAd){
            return;
        }
        startPreloadAd = true;
        // Default delay is 15 s; a configured interstitial_preload_time above -1 replaces it, so 0
        // preloads at once and 2.5 waits 2500 ms.
        double delayTime = 15;

        if(SdkManager.hasConfigKey("interstitial_preload_time")){
            if(SdkManager.getDoubleConfig("interstitial_preload_time")>-1){
                delayTime = SdkManager.getDoubleConfig("interstitial_preload_time");
            }
        }

        final double finalDelayTime = delayTime;
        // The handler is null when initIntersitialAdConfigV2 has already run a preload, so a new
        // one is created to carry this delayed preload.
        if(delayPreLoadInterstitialHandler==null){
            delayPreLoadInterstitialHandler = new Handler();
        }
        delayPreLoadInterstitialHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                preLoadIntersitialAdByConfigsV2();
            }
        }, Math.round(finalDelayTime*1000));
        // The rewarded video starts right away, not after the interstitial delay.
        initVideo();
    }

    /**
     * Creates the rewarded wrapper only once; without reward_video_pos_id the object exists but is
     * never started, and showVideo still calls showRewardedAd on it.
     */
    public void initVideo() {
        if (ywRewardVideo == null) {
            ywRewardVideo = new ApplovinRewardVideo();
            if (SdkManager.hasConfigKey("reward_video_pos_id")) {
                ywRewardVideo.start(((Activity) _app), this, SdkManager.getStringConfig("reward_video_pos_id"));
            }
        }
    }

    /**
     * Landscape gets a fixed width of 320 and portrait fills the width with -1 (MATCH_PARENT).
     */
    private void setDefaultBannerWidth() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            location_st_banner_width = 320;
        }else {
            location_st_banner_width = -1;
        }
    }

    private void setDefaultBannerHeight() {
        location_banner_height = 80;
    }

    /**
     * Builds the first-generation interstitial list, which preloads only its first entry.
     */
    @Override
    public void initNativeInterstitial() {
        initIntersitialAdConfig();
    }

	//初始化原生的配置广告
    @Override
	public void initNativeBanner() {
        // The bidding banner is the default; the configured waterfall is used only when
        // is_bidding_banner exists and is false, matching the choice in showBanner. The V2
        // interstitial list built here starts preloading at once.
        initNativeBannerConfigs();
		if(SdkManager.hasConfigKey("is_bidding_banner") && !SdkManager.getBooleanConfig("is_bidding_banner")){
			//配置广告Banner
			initBannerConfig();
		}else{
			//竞价广告Banner
			initBiddingBannerConfig();
		}
        initIntersitialAdConfigV2();
        initNativeFloatIcon();
	}

    public void initNativeBannerConfigs(){
        try {
            if(SdkManager.hasConfigKey("native_banner_configs")){
                JSONArray nativeItems =  SdkManager.getArrayConfig("native_banner_configs");
                if(nativeItems==null){
                    return;
                }
                for (int i = 0; i < nativeItems.length(); i++) {
                    JSONObject itemData = (JSONObject) nativeItems.get(i);
                    // Each array item must be a JSON object with a "location" string; a bad item
                    // throws and stops the loop, keeping entries already stored.
                    nativeBannerConfig.put(itemData.getString("location"), itemData);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds intersitialAdEntityList from interstitial_configs. The type picks the loader field:
     * "native" sets bannerLoader, "default" sets interstitialLoader, "native_template" sets
     * nativeLoader. An unknown type is still added, with none of them set.
     */
    public void initIntersitialAdConfig() {
        try {
            intersitialAdEntityList.clear();
            JSONArray inters =  SdkManager.getArrayConfig("interstitial_configs");
            if(inters==null){
                return;
            }
            for (int i = 0; i < inters.length(); i++) {
                AdLoaderChain entity = new AdLoaderChain(this);
                JSONObject item = inters.getJSONObject(i);
                String type = item.getString("type");
                entity.index = i;
                // is_preload overrides the entity's enabled value only when present; otherwise the
                // AdLoaderChain default stands.
                if(item.has("is_preload")){
                    entity.enabled = item.getBoolean("is_preload");
                }
                entity.type = type;
                if(type.equals("native")){
                    ApplovinInterstitialAd nativeAd = new ApplovinInterstitialAd();
                    entity.bannerLoader = nativeAd;
                    nativeAd.init(this, (Activity)_app, item.getString("id"), i,intersitialAdContainer);
                }else if(type.equals("default")){
                    InterstitialAdController defaultAd = new InterstitialAdController();
                    entity.interstitialLoader = defaultAd;
                    defaultAd.init(this, (Activity)_app, item.getString("id"), i,intersitialAdContainer);
                }else if(type.equals("native_template")){
                    NativeTemplateInterstitial nativeTemplateAd = new NativeTemplateInterstitial();
                    entity.nativeLoader = nativeTemplateAd;
                    nativeTemplateAd.init(this, (Activity)_app, item.getString("id"), i, intersitialAdContainer);
                }
                this.intersitialAdEntityList.add(entity);
            }
            // Only index 0 is preloaded here; preLoadIntersitialAdByConfigs does nothing until MAX
            // is initialised.
            preLoadIntersitialAdByConfigs(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the V2 interstitial entries used by showInterstitial, appending to the existing list
     * without clearing it. Items of unknown type are skipped, but the index passed to init stays
     * the item's position in the config, so indices can have gaps.
     */
    public void initIntersitialAdConfigV2() {
        try {
            JSONArray inters =  SdkManager.getArrayConfig("interstitial_configs");
            if(inters==null){
                return;
            }
            for (int i = 0; i < inters.length(); i++) {
                JSONObject item = inters.getJSONObject(i);
                String type = item.getString("type");
                // Missing is_preload means the entry preloads, and a missing ecpm_discount means
                // 1, leaving revenue unchanged when entries are compared in addLoadSuccessAd.
                boolean preload = true;
                if(item.has("is_preload")){
                    preload = item.getBoolean("is_preload");
                }
                double ecpm_discount = 1;
                if(item.has("ecpm_discount")){
                    ecpm_discount = item.getDouble("ecpm_discount");
                }
                if(type.equals("native")){
                    InterstitialNativeAd nativeAd = new InterstitialNativeAd();
                    nativeAd.ecpmDiscount = ecpm_discount;
                    nativeAd.preloadEnabled = preload;
                    nativeAd.init(this, (Activity)_app, item.getString("id"), i, intersitialAdContainer);
                    this.intersitialAdEntityListV2.add(nativeAd);

                }else if(type.equals("default")){
                    InterstitialAdController2 defaultAd = new InterstitialAdController2();
                    defaultAd.ecpmDiscount = ecpm_discount;
                    defaultAd.preloadEnabled = preload;
                    defaultAd.init(this, (Activity)_app, item.getString("id"), i,intersitialAdContainer);
                    this.intersitialAdEntityListV2.add(defaultAd);

                }else if(type.equals("native_template")){
                    NativeTemplateInterstitialV2 nativeTemplateAd = new NativeTemplateInterstitialV2();
                    nativeTemplateAd.ecpmDiscount = ecpm_discount;
                    nativeTemplateAd.preloadEnabled = preload;
                    nativeTemplateAd.init(this, (Activity)_app, item.getString("id"), i, intersitialAdContainer);
                    this.intersitialAdEntityListV2.add(nativeTemplateAd);

                }
            }
            preLoadIntersitialAdByConfigsV2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns if banner_configs is absent or the waterfall was already built, so repeat calls keep
     * the first list. Each entry fills primaryAd, secondaryAd or fallbackAd according to its type.
     */
    public void initBannerConfig() {
        try {
            JSONArray banners =  SdkManager.getArrayConfig("banner_configs");
            // A null array can come from a missing or malformed banner_configs value; in either
            // case no entries are created.
            if(banners==null || bannerAdEntityList.size()!=0){
                return;
            }
            SdkManager.reportAdShown("初始化Banner广告配置-size-"+banners.length());
            String sqn = "";
            for (int i = 0; i < banners.length(); i++) {
                BannerAdController entity =  new BannerAdController(this);
                JSONObject item = banners.getJSONObject(i);
                String type = item.getString("type");
                entity.placement = type;
                if(type.equals("native")){
                    sqn+="native,";
                    NativeBannerAdController nativeAd = new NativeBannerAdController();
                    nativeAd.init(this, (Activity)_app, item.getString("id"), i,bannerAdContainer);
                    entity.secondaryAd = nativeAd;
                }else if(type.equals("default")){
                    sqn+="default,";
                    BannerAdController2 defaultAd = new BannerAdController2();
                    defaultAd.setup(this, (Activity)_app, item.getString("id"), i,bannerAdContainer);
                    entity.primaryAd = defaultAd;
                }else if(type.equals("native_template")){
                    sqn+="native_template,";
                    NativeTemplateBannerAd nativeTemplateAd = new NativeTemplateBannerAd();
                    nativeTemplateAd.init(this, (Activity)_app, item.getString("id"), i, bannerAdContainer);
                    entity.fallbackAd = nativeTemplateAd;
                }
                this.bannerAdEntityList.add(entity);
            }
            // With an empty array or no known type, sqn has no comma, substring(0, -1) throws, and
            // the catch prints it after the list has been built.
            SdkManager.reportAdShown("初始化Banner广告顺序-All-"+sqn.substring(0,sqn.lastIndexOf(",")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bidding counterpart of initBannerConfig: only "native" and "default" get an ad object, and
     * ecpm_discount becomes the entry's revenueMultiplier. Other types are added with no ad and no
     * multiplier set.
     */
    public void initBiddingBannerConfig(){
        try {
            JSONArray banners =  SdkManager.getArrayConfig("banner_configs");
            // The guard against loading twice checks biddingBannerAdEntityList.
            if(banners==null || biddingBannerAdEntityList.size()!=0){
                return;
            }
            SdkManager.reportAdShown("初始化竞价Banner广告配置-size-"+banners.length());
            String sqn = "";
            for (int i = 0; i < banners.length(); i++) {
                AdRevenueController entity =  new AdRevenueController(this);
                JSONObject item = banners.getJSONObject(i);
                String type = item.getString("type");
                entity.placement = type;
                // Default discount 1 leaves reported revenue as is.
                double ecpm_discount = 1;
                if(item.has("ecpm_discount")){
                    ecpm_discount = item.getDouble("ecpm_discount");
                }
                if(type.equals("native")){
                    sqn+="native,";
                    BiddingNativeBannerAd nativeAd = new BiddingNativeBannerAd();
                    nativeAd.init(this, (Activity)_app, item.getString("id"), i,bannerAdContainer);
                    entity.secondaryAd = nativeAd;
                    entity.revenueMultiplier = ecpm_discount;
                }else if(type.equals("default")){
                    sqn+="default,";
                    BiddingBannerAd defaultAd = new BiddingBannerAd();
                    defaultAd.init(this, (Activity)_app, item.getString("id"), i,bannerAdContainer);
                    entity.primaryAd = defaultAd;
                    entity.revenueMultiplier = ecpm_discount;
                }
                this.biddingBannerAdEntityList.add(entity);
            }
            SdkManager.reportAdShown("初始化Banner广告顺序-All-"+sqn.substring(0,sqn.lastIndexOf(",")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * The static list is replaced on every call; a missing or blank native_icon_configs leaves it
	 * empty, so showNativeFloatIcon finds nothing to show.
	 */
	public void initNativeFloatIcon() {
		try {
			nativeFloatIconList = new ArrayList<ApplovinNativeAd>();
            if(SdkManager.hasConfigKey("native_icon_configs")){
                if(NumberUtils.isBlank(SdkManager.getStringConfig("native_icon_configs"))){
                    return;
                }
                JSONArray icons = SdkManager.getArrayConfig("native_icon_configs");
                if(icons==null){
                    return;
                }
                for (int i = 0; i < icons.length(); i++) {
                    ApplovinNativeAd	icon  =  new ApplovinNativeAd();
                    // Items must be plain ad-unit id strings; a non-string item throws
                    // ClassCastException, which the catch prints, keeping the icons already added.
                    String adId = (String) icons.get(i);
                    icon.init(this, (Activity)_app, adId, i, iconContainer);
                    nativeFloatIconList.add(icon);
                }
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void countIntersititialAdShow() {

    }

    //隐藏默认Banner广告
    public void hideDefaultBanner(){
        // INVISIBLE keeps the container's layout space and its child views, so showing it again
        // needs no reload; an empty container is left as it is.
        if(bannerAdContainer!=null){
            if(bannerAdContainer.getChildCount()>0){
                bannerAdContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

	//隐藏浮动图标
	@Override
	public void hideFloatIcon() {
        // Hides all icons at once by hiding their shared container; showNativeIcon makes it
        // visible again.
        if(iconContainer!=null){
            iconContainer.setVisibility(View.INVISIBLE);
        }
	}


	//插屏广告回调，刷新插屏广告 索引+1
	public void updateIntersitialAdFirst(){
		// Moves the round-robin start of the first-generation list: with 3 entries the index goes
		// 0, 1, 2 and then back to 0.
		if(this.intersitialAdEntityList.isEmpty()){
			return;
		}
		this.interisitial_first_index++;
		if(this.interisitial_first_index>=this.intersitialAdEntityList.size()){
			this.interisitial_first_index = 0;
		}
	}

    /**
     * Logs the caller's bundle as is and adds the revenue to the running indicator total.
     */
    public void reportAdImpressionRevenue(double revenue, Bundle bundle) {
        mFirebaseAnalytics.logEvent("Ad_Impression_Revenue", bundle);
        reportIndicatorImpressionRevenue(revenue);
    }

    /**
     * Example: a cache of 0.004 plus 0.007 gives 0.011, which reaches the 0.01 indicator, so
     * Total_Ads_Revenue is logged with 0.011 and the cache goes back to 0. The total is stored as
     * float, so small sums lose some precision.
     */
    private void reportIndicatorImpressionRevenue(double revenue){
        try {
            float cache = (float) (PrefsHelper.getFloat("IndicatorAdRevenueCache") + revenue);
            if(cache>=this.adImpressionRevenueIndicator){
                Bundle bundle = new Bundle();
                bundle.putDouble("value", cache);
                mFirebaseAnalytics.logEvent("Total_Ads_Revenue", bundle);
                PrefsHelper.putFloat("IndicatorAdRevenueCache", 0);
            }else{
                PrefsHelper.putFloat("IndicatorAdRevenueCache", cache);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Lazily reads statistics into userInfoMap and joins uuid, uid and register_date with "-",
     * skipping "-1" values. Example: uuid u, uid 5, register_date r gives "u-5-r". register_date
     * comes from statisticsParams, not userInfoMap. With no uuid the result starts with "-".
     */
    public String getAdYwInfo(){
        if(userInfoMap==null){
            userInfoMap = SdkManager.getStatisticsInfo(_app);
        }
        String info = "";
        if(userInfoMap!=null){
            if(userInfoMap.containsKey("uuid")){
                info = ""+userInfoMap.get("uuid").toString();
            }
            if(userInfoMap.containsKey("uid") && !userInfoMap.get("uid").toString().equals("-1")){
                info += "-"+userInfoMap.get("uid").toString();
            }
            if(statisticsParams.containsKey("register_date")){
                String register_date = statisticsParams.get("register_date").toString();
                if(!register_date.equals("-1")){
                    info += "-"+register_date;
                }
            }
        }
        return info;
    }

    /**
     * Expects JSON with a "location" key, such as {"location":"home"}. Layout for that location
     * comes from nativeBannerConfig with per-field defaults; an unconfigured location gets
     * orientation defaults. Parse errors are caught and reported.
     */
    @Override
    public void showBanner(final String location) {
        // Clearing the hide flag first means a show request cancels an earlier hide even if the
        // SDK check below returns.
        bannerIsHide = false;
		if(!maxSdkInit){
            SdkManager.reportAdShown(ConfigCodes.bannerShowFail+"_SDK未初始化成功");
			return;
		}

        SdkManager.reportAdEvent(AdFormat.BANNER, AdEvent.AD_ID_REQUEST);
        SdkManager.reportAdShown(ConfigCodes.code9);
        try {
            JSONObject locationData = new JSONObject(location);
            _location = locationData.getString("location");
            // Every field missing from the stored config is reset to its default, so values from
            // an earlier location never carry over.
            if(nativeBannerConfig.containsKey(_location)){
                //服务器配置Banner
                JSONObject data = nativeBannerConfig.get(_location);
                if(data.has("height")){
                    _cur_banner_height = data.getInt("height");
                }else{
                    _cur_banner_height = 60;
                }
                if(data.has("width")){
                    _cur_banner_width = data.getInt("width");
                }else{
                    _cur_banner_width = -2;
                }
                if(data.has("margin_bottom")){
                    _cur_banner_marginBottom = data.getInt("margin_bottom");
                }else{
                    _cur_banner_marginBottom = 0;
                }
                if(data.has("margin_top")){
                    _cur_banner_marginTop = data.getInt("margin_top");
                }else{
                    _cur_banner_marginTop =0;
                }
                if(data.has("margin_left")){
                    _cur_banner_marginLeft = data.getInt("margin_left");
                }else{
                    _cur_banner_marginLeft =0;
                }

                if(data.has("margin_right")){
                    _cur_banner_marginRight = data.getInt("margin_right");
                }else{
                    _cur_banner_marginRight =0;
                }

                if(data.has("align")){
                    _cur_banner_algin = data.getString("align");
                }else{
                    _cur_banner_algin = "bottom_center";
                }
            }else{
                //默认config配置的Banner
                if(orientation == Configuration.ORIENTATION_LANDSCAPE){
                    // Landscape uses width 320, and portrait uses -1 (MATCH_PARENT) to fill the
                    // width.
                    _cur_banner_width= 320;
                }else {
                    _cur_banner_width = -1;
                }
                _cur_banner_height = 60;
                _cur_banner_marginBottom = 0;
                _cur_banner_marginRight =0;
                _cur_banner_marginLeft =0;
                _cur_banner_marginTop = 0;
                _cur_banner_algin = "bottom_center";
            }
            // Same rule as initNativeBanner, so the banner list built there is the one shown here.
            if(SdkManager.hasConfigKey("is_bidding_banner") && !SdkManager.getBooleanConfig("is_bidding_banner")){
                showConfigBanner();
            }else{
                showBiddingBanner();
            }
        }catch (Exception e){
            e.printStackTrace();
            SdkManager.reportAdShown(ConfigCodes.code71+"，出现异常_"+e.getMessage());
        }
	}
	
    //直接展示配置的广告
	public void showConfigBanner(){
		// A banner already on screen is refreshed, not requested again; otherwise the waterfall
		// starts at entry 0.
		if(this.bannerIsShow){
            refrshBannerViewByConfigs();
            return;
        }
        SdkManager.reportAdShown(ConfigCodes.code7);
        this.showBannerAdByConfigs(0);
	}

    /**
     * Time in ms of the last bidding round start; showBiddingBanner compares it against
     * min_refresh_banner_time.
     */
    long lastRequestBiddingBannerTime = 0;
    int biddingBannerFinishCount =0;
    /**
     * Round state for bidding banners: START while entries load, FINISH once a banner has been
     * chosen or the round gave up; NONE only before the first round.
     */
    public enum BiddingStatus{
        NONE, START, FINISH,
    }
    BiddingStatus bannerBiddingStatus = BiddingStatus.NONE;

    //开始3方竞价流程，并取最高的Ecpm进行展示
    public void showBiddingBanner(){
        // Example with the default 15 s: a call 10 s after the last round while a banner is
        // showing only refreshes, while a call after 20 s, or with no banner showing, starts a new
        // round.
        long currentTime = System.currentTimeMillis();
        long timeInterval = (currentTime - lastRequestBiddingBannerTime)/1000;
        long refrshTime = 15;
        if(SdkManager.hasConfigKey("min_refresh_banner_time")){
            refrshTime = SdkManager.getIntConfig("min_refresh_banner_time");
        }
        if(bannerIsShow && timeInterval < refrshTime){
            //上次请求Banner的时间小于最小刷新广告的时间，执行刷新
            refrshBannerViewByConfigs();
            return;
        }
        lastRequestBiddingBannerTime = currentTime;

        SdkManager.reportAdShown(ConfigCodes.code7);
        bannerBiddingStatus = BiddingStatus.START;
        // Cancels the timeout of any earlier round so it cannot end this one early.
        biddingBannerAdHandler.removeCallbacksAndMessages(null);
        for (AdRevenueController entity: biddingBannerAdEntityList){
			entity.load();
		}
        // Timeout defaults to 15 s; bidding_banner_time_out is in seconds, so 8 gives 8000 ms.
        double timeOutLong = 15*1000;
        if(SdkManager.hasConfigKey("bidding_banner_time_out")){
            timeOutLong = SdkManager.getDoubleConfig("bidding_banner_time_out")*1000;
        }
        biddingBannerAdHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
                // Setting the count to the list size means the increment in biddingBannerLoaded
                // pushes it past the size and forces the highest-revenue pick from whatever has
                // loaded.
                biddingBannerFinishCount = biddingBannerAdEntityList.size();
                biddingBannerLoaded();
			}
		}, (long) timeOutLong);
    }

	//3方竞价Banner加载回调，取最高Ecpm的广告进行展示
    public void biddingBannerLoaded(){
        // Once a round is no longer in START and a banner is on screen, late load callbacks are
        // ignored.
        if(bannerBiddingStatus!=BiddingStatus.START){
            if(bannerIsShow){
                return;
            }
        }
        biddingBannerFinishCount = biddingBannerFinishCount+1;
        // While nothing is showing, the first callback ends the round and shows the first entry,
        // in list order, with revenue above 0, not the highest one. If none has revenue yet, the
        // counter was just reset, so the pass below runs only for an empty list.
        if(!bannerIsShow){
            bannerBiddingStatus = BiddingStatus.FINISH;
            biddingBannerFinishCount = 0;
            biddingBannerAdHandler.removeCallbacksAndMessages(null);
            for (int i=0;i <biddingBannerAdEntityList.size();i++){
                if(biddingBannerAdEntityList.get(i).getRevenue() >0) {
                    biddingBannerAdEntityList.get(i).show();
                    return;
                }
            }
        }

        // Reached when a banner is already showing during START, or at timeout. Example: three
        // entries with revenue 0.5, 1.2 and 0.8 show index 1; all at 0 reports a failed request.
        if(biddingBannerFinishCount >=biddingBannerAdEntityList.size()){
            bannerBiddingStatus = BiddingStatus.FINISH;
            biddingBannerFinishCount = 0;
            biddingBannerAdHandler.removeCallbacksAndMessages(null);
            double maxPrice = 0;
            int index = -1;
            for (int i=0;i <biddingBannerAdEntityList.size();i++){
                double ecpm = biddingBannerAdEntityList.get(i).getRevenue();
                if(ecpm >maxPrice) {
                    maxPrice = ecpm;
                    index = i;
                }
            }
            if(index >-1){
                biddingBannerAdEntityList.get(index).show();
            }else{
                SdkManager.reportAdEvent(AdFormat.BANNER, AdEvent.AD_ID_REQUEST_FAIL);
                SdkManager.reportAdShown(ConfigCodes.code11);
                SdkManager.reportAdShown(ConfigCodes.code13);
            }
        }
    }

    //3方竞价Banner的Handler
	Handler biddingBannerAdHandler = new Handler(){
		// The Handler is created with no Looper argument, so it binds to the thread that builds
		// this object; it only carries the bidding timeout, which removeCallbacksAndMessages(null)
		// cancels.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	/**
	 * Refreshes entries of both banner lists, because either mode may be active.
	 */
	public void refrshBannerViewByConfigs(){
		for (int i=0;i <bannerAdEntityList.size();i++){
            bannerAdEntityList.get(i).refresh();
		}
        for (int i=0;i <biddingBannerAdEntityList.size();i++){
            biddingBannerAdEntityList.get(i).refresh();
        }
	}

    /**
     * Shows the waterfall entry at index; an index past the end, or an empty list, is reported as
     * a failed banner request.
     */
    public void showBannerAdByConfigs(int index){
        SdkManager.reportAdShown("Banner广告轮询-index-"+index);
        if(!bannerAdEntityList.isEmpty() && index<bannerAdEntityList.size()){
            bannerAdEntityList.get(index).show();
        }else{
            SdkManager.reportAdEvent(AdFormat.BANNER, AdEvent.AD_ID_REQUEST_FAIL);
            SdkManager.reportAdShown(ConfigCodes.code11);
            SdkManager.reportAdShown(ConfigCodes.code13);
        }
    }

    @Override
	public void showNativeIcon(String location) {
        // A location containing "_选择卡片" is not an icon request: the text before the marker becomes
        // cardName, and an event named after the whole location is logged. Example: "Fire_选择卡片"
        // sets cardName "Fire", so later impressions also log Ad_Impressions_Fire.
        if(location.contains("_选择卡片")){
            this.cardName = location.replace("_选择卡片","");
            Bundle bundle = new Bundle();
            bundle.putInt("value", 1);
            mFirebaseAnalytics.logEvent(location, bundle);
            return;
        }
        // The layout string is kept so showNativeFloatIcon can pass it to the icon.
        this.iconParme = location;
        if(iconContainer!=null){
            iconContainer.setVisibility(View.VISIBLE);
        }
        showNativeFloatIcon(0);
	}

    /**
     * iconParme holds the last icon layout string; cardName is empty until a card-selection marker
     * arrives, and reportAdDisplay logs the extra per-card event only when it is not empty.
     */
    String iconParme = "";
    String cardName = "";
	/**
	 * An index past the end of the static list, or a list not yet built, is ignored.
	 */
	public void showNativeFloatIcon(int index) {
        if(nativeFloatIconList!=null && nativeFloatIconList.size()>index){
            nativeFloatIconList.get(index).applyLayoutConfig(iconParme);
        }
	}

    /**
     * Schedules a new initialisation attempt with backoff of 2^min(6, attempt) seconds: the first
     * retry waits 2 s and the sixth and later wait 64 s. Each blocked showInterstitial call posts
     * another attempt; the checks on maxSdkInit stop every attempt after the first success.
     */
    public void initMaxSdk(){
        if (maxSdkInit) {
            return;
        }
        //重试次数+1
        initRetryAttempt++;

        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow( 2, Math.min(6, initRetryAttempt) ));
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Skips the attempt if an earlier one, or the doApplication or init call, finished
                // during the wait.
                if(maxSdkInit){
                    return;
                }
                SdkManager.reportAdShown(ConfigCodes.code163);
                AppLovinSdk.getInstance(sdkSettings,_app ).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration){
                        if(maxSdkInit){
                            return;
                        }
                        long cost = (System.currentTimeMillis() - startGameTime)/1000;
                        if(cost>=5){
                            SdkManager.reportAdShown("插屏触发-Max初始化成功-"+cost);
                        }
                        maxSdkInit = true;
                        initSDKShowIntersititialAd = true;
                        //初始化回调之后预加载广告
                        luanchPreLoadAd();
                    }
                } );
            }
        }, retryDelay);

    }

	/**
	 * Gates run in order: SDK not ready, then a round still open, then seconds since start, then
	 * the show interval, then the call count. Only a call that passes them all starts a round and
	 * moves lastShowInterstitial and insertAdReqCount.
	 */
	@Override
	public void showInterstitial() {
        SdkManager.reportAdEvent(AdFormat.INTERSTITIAL, AdEvent.AD_ID_REQUEST);
        _iAdListeners.reportEvent(ConfigCodes.Defaults.code171, "0105-插屏调用");
        SdkManager.reportAdShown(ConfigCodes.code1);
        // When MAX is not ready, a retry is scheduled and the backup ad offered; this call is not
        // counted.
        if (!maxSdkInit) {
            SdkManager.reportAdShown(ConfigCodes.code5+"_SDK未初始化成功");
            initMaxSdk();
            SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL, AdEvent.AD_ID_REQUEST_FAIL, new AdEventParams(-1, "SDK未初始化成功"));
            SdkManager.showBackupAdIfEnabled();
            return;
        }
        // A call while the previous round is still open returns silently and does not count toward
        // first_interstitial_delay_num.
        if(!interstitialIsClear){
            return;
        }
        // Counts the calls that pass the round guard, including those later rejected by the delay
        // checks. insertAdReqCount, which keys interstitialLoadSuccessMap, advances only when a
        // round starts.
        insertAdCallCount++;
        long currentTime = System.currentTimeMillis();
        // Example with 60: a call 60 s after startGameTime is still refused, because the test uses
        // <=, and a call at 61 s passes.
        if(SdkManager.hasConfigKey("first_interstitial_delay_time")){
            int firstInterstitialDelayTime = SdkManager.getIntConfig("first_interstitial_delay_time");
            long secondsSinceStart = (currentTime - startGameTime)/1000;
            if(secondsSinceStart<=firstInterstitialDelayTime){
                SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL, AdEvent.AD_ID_REQUEST_FAIL, new AdEventParams(-1, "插屏首次展示时间低于"+firstInterstitialDelayTime+"秒"));
                SdkManager.reportAdShown(ConfigCodes.code5+"_插屏首次展示时间低于"+firstInterstitialDelayTime+"秒");
                return;
            }
        }
        // Example with 30: a call exactly 30 s after the last round is refused; after
        // showBiddingInterstitialAd resets lastShowInterstitial to 0 the interval never blocks.
        if(SdkManager.hasConfigKey("interstitial_show_interval")){
            int interstitialShowInterval = SdkManager.getIntConfig("interstitial_show_interval");
            if ((currentTime - lastShowInterstitial) / 1000 <=interstitialShowInterval) {
                SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL, AdEvent.AD_ID_REQUEST_FAIL, new AdEventParams(-1, "插屏展示间隔时间小于"+interstitialShowInterval+"秒"));
                SdkManager.reportAdShown(ConfigCodes.code5+"_插屏展示间隔时间小于"+interstitialShowInterval+"秒");
                return;
            }
        }
        // Example with 2: the first and second counted calls are refused and the third starts a
        // round.
        if(SdkManager.hasConfigKey("first_interstitial_delay_num")){
            int first_interstitial_delay_num = SdkManager.getIntConfig("first_interstitial_delay_num");
            if(insertAdCallCount<=first_interstitial_delay_num){
                SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL, AdEvent.AD_ID_REQUEST_FAIL, new AdEventParams(-1, "未达到插屏延时展示次数："+ first_interstitial_delay_num +"次,当前调用次数"+ insertAdCallCount));
                SdkManager.reportAdShown(ConfigCodes.code5+"_未达到插屏延时展示次数："+ first_interstitial_delay_num +"次,当前调用次数"+ insertAdCallCount);
                return;
            }
        }
        // Both are updated only after every gate passes, so refused calls neither restart the
        // interval nor open a new bucket.
        lastShowInterstitial = currentTime;
        insertAdReqCount++;
        try {
            this.showIntersitialAdByConfigsV2();
        }catch (Exception e){
            e.printStackTrace();
        }
	}

    /**
     * Has an effect only when is_hide_banner is true: every entry in both lists hides, the views
     * are removed and the flags cleared, so the next showBanner starts a fresh request. Otherwise
     * nothing changes.
     */
    @Override
    public void hideBanner(String location) {
        if(SdkManager.hasConfigKey("is_hide_banner") && SdkManager.getBooleanConfig("is_hide_banner")){
            for (BannerAdController entity :bannerAdEntityList) {
                entity.hide();
            }
            for (AdRevenueController entity :biddingBannerAdEntityList) {
                entity.hide();
            }
            if(bannerAdContainer!=null && bannerAdContainer.getChildCount()>0){
                bannerAdContainer.removeAllViews();
            }
            bannerIsShow = false;
            bannerIsHide = true;
        }
    }

    //统计插屏展示次数，达到配置次数时上报一次ad_impression
    public void reportInterAdSingluarImpressionRevenue(){
        // The show count persists across launches. Example with report_ad_impression 3: the third
        // show sends "ad_impression" once and singluar_inter_report_count becomes 1, so later
        // shows never send it again. A value of 0 or less disables the report.
        try {
            if(SdkManager.hasConfigKey("report_ad_impression")){
                report_ad_impression = SdkManager.getIntConfig("report_ad_impression");
            }
            int interImpressionCount =PrefsHelper.getInt("singluar_inter_show_count");
            interImpressionCount+=1;
            PrefsHelper.putInt("singluar_inter_show_count", interImpressionCount);
            int report_count = PrefsHelper.getInt("singluar_inter_report_count");
            if(report_count ==0 && report_ad_impression>0 && interImpressionCount>=report_ad_impression){
                PrefsHelper.putInt("singluar_inter_report_count", 1);
                SdkManager.reportAdShown("ad_impression");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Revenue messages reach SdkManager only when is_report_revenue exists and is true.
     */
    public void reportRevenue(String msg){
        if(SdkManager.hasConfigKey("is_report_revenue") && SdkManager.getBooleanConfig("is_report_revenue")){
            SdkManager.reportAdShown(msg);
        }
    }

    /**
     * Logs one Ad_Impressions event per call, and a second one named after cardName when
     * showNativeIcon has set it.
     */
    public void reportAdDisplay(){
        Bundle bundle = new Bundle();
        bundle.putInt("value", 1);
        mFirebaseAnalytics.logEvent("Ad_Impressions", bundle);
        if(!cardName.isEmpty()){
            Bundle cardBundle = new Bundle();
            cardBundle.putInt("value", 1);
            mFirebaseAnalytics.logEvent("Ad_Impressions_"+cardName, cardBundle);
        }
    }

	/**
	 * The dialog is built on the UI thread because callers such as gameExit may run elsewhere;
	 * confirming finishes the activity and cancelling only closes the dialog.
	 */
	public void exitDialog(){
		((Activity)_app).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(_app);
					builder.setMessage("确定要退出吗?");
					builder.setTitle("提示");
					builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							((Activity)_app).finish();
						}
					});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

    /**
     * Preloads one first-generation entry; an index past the end is ignored.
     */
    public void preLoadIntersitialAdByConfigs(int index){
        if(!maxSdkInit){
            return;
        }
        if(intersitialAdEntityList.isEmpty()){
            return;
        }
        if(index<intersitialAdEntityList.size()){
            intersitialAdEntityList.get(index).showOrPreload();
        }
    }
    //预加载插屏
    public void preLoadIntersitialAdByConfigsV2(){
        // Cancels the delayed start from luanchPreLoadAd and drops the handler, so the preload
        // runs once whichever path reaches here first; this happens before the SDK check, so a
        // call before init still cancels the timer.
        if(delayPreLoadInterstitialHandler!=null){
            delayPreLoadInterstitialHandler.removeCallbacksAndMessages(null);
            delayPreLoadInterstitialHandler=null;
        }
        SdkManager.reportAdShown(ConfigCodes.code0);
        if(!maxSdkInit){
            SdkManager.reportAdShown(ConfigCodes.code3+"_SDK未初始化成功");
            return;
        }
        // Only entries with preloadEnabled are asked to load; the others wait for a
        // showInterstitial round.
        for (int i = 0; i <intersitialAdEntityListV2.size() ; i++) {
            if (intersitialAdEntityListV2.get(i).preloadEnabled) {
                intersitialAdEntityListV2.get(i).requestShow();
            }
        }
    }
    /**
     * First-generation show by index; an empty list or out-of-range index is reported as a failed
     * request.
     */
    public void showIntersitialAdByConfigs(int index){
        if(intersitialAdEntityList.isEmpty()){
            SdkManager.reportAdEvent(AdFormat.INTERSTITIAL, AdEvent.AD_ID_REQUEST_FAIL);
            SdkManager.reportAdShown(ConfigCodes.code3);
            return;
        }
        if(index<intersitialAdEntityList.size()){
            intersitialAdEntityList.get(index).loadLoader();
        }else{
            SdkManager.reportAdEvent(AdFormat.INTERSTITIAL, AdEvent.AD_ID_REQUEST_FAIL);
            SdkManager.reportAdShown(ConfigCodes.code3);
        }

    }
    /**
     * Shows the entry at the round-robin index moved by updateIntersitialAdFirst; an index past
     * the end does nothing.
     */
    public void showIntersitialAdByCount(){
        if(this.intersitialAdEntityList.isEmpty()){
            return;
        }
        if(this.interisitial_first_index<this.intersitialAdEntityList.size()){
            this.intersitialAdEntityList.get(interisitial_first_index).loadLoader();
        }
    }
    /**
     * Opens a round: interstitialIsClear stays false until showBiddingInterstitialAd, which blocks
     * further showInterstitial calls. Each entry is asked checkReady, and ready ones arrive
     * through interstitialLoadSuccess into this round's bucket.
     */
    public void showIntersitialAdByConfigsV2(){
        interstitialIsClear = false;
        // A bucket already filled during preload (interstitialLoadSuccess puts early ads under the
        // next count) is kept, not replaced.
        if(!interstitialLoadSuccessMap.containsKey(insertAdReqCount)){
            interstitialLoadSuccessMap.put(insertAdReqCount,new ArrayList<BaseInterstitialAd>());
        }
        // The loop stops early once an interstitial is showing, so later entries are not asked
        // during that display.
        for (int i = 0; i <intersitialAdEntityListV2.size(); i++) {
            if(intersitialAdIsShow){
                break;
            }
            intersitialAdEntityListV2.get(i).checkReady();
        }
        // Round timeout defaults to 3 s; interstitial_retry_time is in seconds, so 1.5 gives 1500
        // ms, after which nextInterstitialAdRunnable forces the comparison.
        double nextLoadInterstitialTime = 3 * 1000;
        if(SdkManager.hasConfigKey("interstitial_retry_time")){
            nextLoadInterstitialTime = SdkManager.getDoubleConfig("interstitial_retry_time")*1000;
        }
        this.nextInterstitialAdHandler.postDelayed(nextInterstitialAdRunnable,Math.round(nextLoadInterstitialTime));
    }

    /**
     * Logs the standard Firebase ad_impression event and a custom copy, both in USD, then adds the
     * revenue to a running total. Example: 0.006 cached plus 0.005 gives 0.011, which reaches
     * 0.01, so Total_Ads_Revenue_001 is logged with 0.011 and the total resets.
     */
    public void reportAdImpressionRevenue(MaxAd ad){
        try {
            double revenue = ad.getRevenue();
            Bundle bundle = new Bundle();
            bundle.putString("ad_platform", "appLovin");
            bundle.putString("ad_source", ad.getNetworkName());
            bundle.putString("ad_format", ad.getFormat().getDisplayName());
            bundle.putString("ad_unit_name", ad.getAdUnitId());
            bundle.putDouble("value", revenue);
            bundle.putString("currency", "USD");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, bundle);
            mFirebaseAnalytics.logEvent("Ad_Impression_Revenue", bundle);
            // This uses its own SharedPreferences file, separate from the "TaichiTroasCache" entry
            // that reportCountTotalImpressionRevenue keeps in PrefsHelper.
            SharedPreferences sharedPreferences = _app.getApplicationContext().getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            float cache = (float) (sharedPreferences.getFloat("TaichiTroasCache", 0) + revenue);
            if(cache>=0.01){
                Bundle totalBundle = new Bundle();
                totalBundle.putDouble("value", cache);
                totalBundle.putString("currency", "USD");
                mFirebaseAnalytics.logEvent("Total_Ads_Revenue_001", totalBundle);
                editor.putFloat("TaichiTroasCache", 0);
            }else{
                editor.putFloat("TaichiTroasCache", cache);
            }
            // commit writes synchronously, so the total is saved before the next impression reads
            // it.
            editor.commit();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Refuses at once while MAX is not initialised; otherwise marks a show request, so only the
     * first later load failure is reported to the game, and hands it to the rewarded wrapper.
     */
    @Override
	public void showVideo() {
        if (!maxSdkInit) {
            _iAdListeners.reportFailure("Video", "No video ads");
            SdkManager.reportAdShown(ConfigCodes.code35+"_SDK未初始化成功");
            return;
        }
        isPlayVideo = true;
        PrefsHelper.putLong("splash_time",  System.currentTimeMillis());
        SdkManager.reportAdEvent(AdFormat.REWARD_VIDEO, AdEvent.AD_ID_REQUEST);
        SdkManager.reportAdShown(ConfigCodes.code37);
        // ywRewardVideo is null only if luanchPreLoadAd has not run yet, for example before MAX
        // finished initialising.
        if (ywRewardVideo != null) {
            ywRewardVideo.showRewardedAd();
        } else {
            SdkManager.reportAdShown(ConfigCodes.code35);
            SdkManager.reportAdShown(ConfigCodes.code35 + "_激励视频未初始化成功");
            _iAdListeners.reportFailure("Video", "No video ads");
        }
	}

    @Override
    public void showFullScreenVideo(){
        // The full-screen video is the interstitial.
        showInterstitial();
    }

    /**
     * Always adds to the per-install daily totals; the one-day threshold events and the count
     * total run only once thresholdConfig is set.
     */
    public void reportAdImpressionRevenue(double revenue){
        String currentYYYYMMDD = sdf.format(new Date());
        reportDayTotalImpressionRevenue(currentYYYYMMDD,revenue);

        if(thresholdConfig==null){
            return;
        }
        // Key is today's yyyyMMdd plus "-TaichitCPAOnedayAdRevenueCache", so each day starts its
        // one-day total at 0.
        String cpaRevenueCacheKey = currentYYYYMMDD+"-TaichitCPAOnedayAdRevenueCache";
        float cache = PrefsHelper.getFloat(cpaRevenueCacheKey);
        double oldCache = cache;
        cache+=revenue;
        PrefsHelper.putFloat(cpaRevenueCacheKey, cache);
        // Passing the total before and after lets the threshold method log only thresholds crossed
        // by this impression.
        LogTaichiTcpaFirebaseAdRevenueEvent((float) oldCache,cache);
        reportCountTotalImpressionRevenue(revenue);
    }

    /**
     * Adds revenue to an all-time total and logs it under each day event from the install-day
     * index onward. Example: day index 2 logs AdRevenue_D3 to D7 plus D14; index 0 logs all eight;
     * indexes 7 to 13 log only D14; 14 or more logs nothing.
     */
    private void reportDayTotalImpressionRevenue(String date,double revenue){
        try {
            int installFirstDate  = PrefsHelper.getInt("App_First_Luanch");
            int currentDate = Integer.parseInt(date);
            // The days between the two yyyyMMdd dates, rounded so that a day with a clock change
            // still counts as one. Example: 20240302 - 20240228 = 3 days (2024 is a leap year).
            int currentIndex = (int) Math.round((sdf.parse(String.valueOf(currentDate)).getTime() - sdf.parse(String.valueOf(installFirstDate)).getTime()) / (double) TimeUnit.DAYS.toMillis(1));
            if(currentIndex>=14){
                return;
            }
            float cache = (float) (PrefsHelper.getFloat("TotalAdRevenueCache") + revenue);
            PrefsHelper.putFloat("TotalAdRevenueCache", cache);
            Bundle bundle = new Bundle();
            bundle.putDouble("value", cache);
            // Days 8 to 14 all map to the last slot, AdRevenue_D14.
            if(currentIndex>6){
                currentIndex = 7;
            }
            for (int i = currentIndex;i<adRevenueDays.length;i++){
                mFirebaseAnalytics.logEvent(adRevenueDays[i], bundle);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Eight event names: days 1 to 7 at indexes 0–6, then day 14 at index 7.
     */
    String[] adRevenueDays = new String[]{"AdRevenue_D1","AdRevenue_D2","AdRevenue_D3","AdRevenue_D4","AdRevenue_D5","AdRevenue_D6","AdRevenue_D7","AdRevenue_D14"};


    /**
     * Example: a cached 0.007 plus 0.004 gives 0.011, which reaches 0.01, so Total_Ads_Revenue_001
     * is logged with 0.011 and the cache resets; smaller sums stay cached.
     */
    private void reportCountTotalImpressionRevenue(double revenue){
        float cache = (float) (PrefsHelper.getFloat("TaichiTroasCache") + revenue);
        if(cache>=0.01){
            LogTaichiTroasFirebaseAdRevenueEvent(cache);
            PrefsHelper.putFloat("TaichiTroasCache", 0);
        }else{
            PrefsHelper.putFloat("TaichiTroasCache", cache);
        }
    }

    /**
     * Logs one event for each threshold that this impression crosses, so a large impression can
     * log several events.
     */
    private void LogTaichiTcpaFirebaseAdRevenueEvent (float oldCache, float cpaTotalAdRevenueCache){
        for (int i = 0;i <thresholdConfig.length ;i++){
            double config  = thresholdConfig[i];
            if(oldCache < config && cpaTotalAdRevenueCache>=config){
                Bundle bundle = new Bundle();
                bundle.putDouble("value", config);
                bundle.putString("currency", "USD");
                String eventName = "AdLTV_OneDay_Top10Percent";
                // Indexes 0–3 map to Top50 through Top20, and every higher index uses Top10.
                // Example: thresholds 0.1 and 0.2, old 0.15 and new 0.25 crosses only 0.2 and logs
                // Top40 with value 0.2.
                switch (i){
                    case 0:
                        eventName = "AdLTV_OneDay_Top50Percent";
                        break;
                    case 1:
                        eventName = "AdLTV_OneDay_Top40Percent";
                        break;
                    case 2:
                        eventName = "AdLTV_OneDay_Top30Percent";
                        break;
                    case 3:
                        eventName = "AdLTV_OneDay_Top20Percent";
                        break;
                    default:
                        break;
                }
                mFirebaseAnalytics.logEvent(eventName, bundle);
            }
        }
    }

    /**
     * Logs the accumulated total that reached the 0.01 threshold, with no currency field.
     */
    private void LogTaichiTroasFirebaseAdRevenueEvent (float cache){
        Bundle bundle = new Bundle();
        bundle.putDouble("value", cache);
        mFirebaseAnalytics.logEvent("Total_Ads_Revenue_001", bundle);
    }

    /**
     * Keeps the highest discounted revenue at index 0; the other entries keep no order. The bucket
     * for insertAdReqCount must already exist, otherwise the exception is caught and reported.
     */
    private void addLoadSuccessAd(int insertAdReqCount,BaseInterstitialAd newAd){
        try{
            List<BaseInterstitialAd> list =interstitialLoadSuccessMap.get(insertAdReqCount);
            int listSize = list.size();
            if(listSize>0){
                //按折扣后的价格比较，价格最高的放在首位
                BaseInterstitialAd firstAd = list.get(0);
                // Example: the leader at 0.02×0.8 = 0.016 against a newcomer at 0.018×1 = 0.018
                // moves the newcomer to index 0 and appends the old leader. On a tie the newcomer
                // wins, because the test is strictly greater.
                if(firstAd.currentAd.getRevenue()*firstAd.ecpmDiscount > newAd.currentAd.getRevenue()*newAd.ecpmDiscount){
                    list.add(newAd);
                }else{
                    list.set(0,newAd);
                    list.add(firstAd);
                }
            }else{
                list.add(newAd);
            }
            for (int i=0;i<list.size();i++) {
            }
            interstitialLoadSuccessMap.put(insertAdReqCount,list);
        }catch (Exception e){
            e.printStackTrace();
            SdkManager.reportAdShown("加载成功后添加到价格缓存产生异常："+e.getMessage());
        }

    }

    /**
     * Called when an entry has an ad ready. A null bucket means this round already showed or never
     * opened, so the ad goes into the next count's bucket, which showIntersitialAdByConfigsV2
     * keeps for the next round. Duplicates are ignored.
     */
    public void interstitialLoadSuccess(BaseInterstitialAd ad){
        //当前调用次数的缓存已清空，将广告存入下一次调用的缓存
        if(interstitialLoadSuccessMap.get(insertAdReqCount) == null){
            // Before the first round, insertAdReqCount is 0, so preloaded ads land in bucket 1,
            // which the first showInterstitial round uses.
            if(!interstitialLoadSuccessMap.containsKey(insertAdReqCount+1)){
                interstitialLoadSuccessMap.put(insertAdReqCount+1,new ArrayList<BaseInterstitialAd>());
            }
            if(!interstitialLoadSuccessMap.get(insertAdReqCount+1).contains(ad)){
                addLoadSuccessAd(insertAdReqCount+1,ad);
            }
            return;
        }
        if(!interstitialLoadSuccessMap.get(insertAdReqCount).contains(ad)){
            addLoadSuccessAd(insertAdReqCount,ad);

            //默认插屏加载成功后直接比价展示
            if(ad instanceof InterstitialAdController2){
                // A default interstitial ends the round at once, so the comparison only covers ads
                // that were already in the bucket.
                showBiddingInterstitialAd();
                return;
            }

        }
        //全部插屏加载完成后比价展示
        if(interstitialLoadSuccessMap.get(insertAdReqCount)!=null && interstitialLoadSuccessMap.get(insertAdReqCount).size()==intersitialAdEntityListV2.size()){
            // Otherwise the round ends when every V2 entry has reported, or when the timeout
            // fires.
            showBiddingInterstitialAd();
        }
    }


    /**
     * Closes the round: clears the busy flag, cancels the timeout and sets this round's bucket to
     * null, so late ads go to the next round. Shows the first ad in the bucket, which
     * addLoadSuccessAd keeps as the best discounted revenue.
     */
    public void showBiddingInterstitialAd(){
        interstitialIsClear = true;
        this.nextInterstitialAdHandler.removeCallbacks(nextInterstitialAdRunnable);
        List<BaseInterstitialAd> list =interstitialLoadSuccessMap.get(insertAdReqCount);
        SdkManager.reportAdShown("触发了比价插屏");
        // With nothing loaded, the interval gate is reset and the backup ad offered, so the game
        // can try again on its next call.
        if(list==null || list.size()==0){
            SdkManager.reportAdShown("比价插屏没有任何加载成功的广告");
            SdkManager.reportAdShown(ConfigCodes.code2);
            interstitialLoadSuccessMap.put(insertAdReqCount,null);
            //没有可展示的插屏，重置上次插屏展示时间
            lastShowInterstitial = 0;
            SdkManager.showBackupAdIfEnabled();
            return;
        }

        interstitialLoadSuccessMap.put(insertAdReqCount,null);
        String title = "插屏竞价-";
        String detail = "";
        String sqn = "->";
        for (int i=0;i<list.size();i++) {
            // The summary uses ecpm as revenue times 1000, so 0.0025 shows as 2.5, and a discount
            // of 1 is written as "无".
            String discount = list.get(i).ecpmDiscount == 1?"无":""+list.get(i).ecpmDiscount;
            if(list.get(i) instanceof InterstitialAdController2){
                detail += "默认插屏:#ecpm="+NumberUtils.roundDown((list.get(i).currentAd.getRevenue()*1000),6)+" #discount="+discount+",";
                title+="默认-";
                if(i==0){
                    sqn += "默认>胜出";
                }
            }else if(list.get(i) instanceof InterstitialNativeAd){
                detail += "自渲染插屏:"+NumberUtils.roundDown((list.get(i).currentAd.getRevenue()*1000),6)+" #discount="+discount+",";
                title+="原生-";
                if(i==0){
                    sqn += "原生>胜出";
                }
            }else  if(list.get(i) instanceof NativeTemplateInterstitialV2){
                detail += "模版插屏插屏:"+NumberUtils.roundDown((list.get(i).currentAd.getRevenue()*1000),6)+" #discount="+discount+",";
                title+="模版-";
                if(i==0){
                    sqn += "模版>胜出";
                }
            }
        }
		SdkManager.reportAdShown("比价插屏-比价完成");
        list.get(0).showAd();
    }

    /**
     * Round-robin start index for the first-generation list, changed only by
     * updateIntersitialAdFirst.
     */
    public int interisitial_first_index = 0;


    //下次插屏调用的次数
    Handler nextInterstitialAdHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Timeout for an interstitial round, posted by showIntersitialAdByConfigsV2. If the round is
     * still open it forces the comparison with whatever has loaded; the delay value read here only
     * feeds the report text.
     */
    Runnable nextInterstitialAdRunnable= new Runnable(){
        @Override
        public void run() {
            Double nextLoadInterstitialTime = 3.0;
            if(SdkManager.hasConfigKey("interstitial_retry_time")){
                nextLoadInterstitialTime = SdkManager.getDoubleConfig("interstitial_retry_time");
            }
            if(!interstitialIsClear) {
                SdkManager.reportAdShown("插屏调用超过：" + Math.round(nextLoadInterstitialTime) + "秒");
                showBiddingInterstitialAd();
            }
        }
    };

    /**
     * interstitialIsClear is true between interstitial rounds and false from a round's start until
     * showBiddingInterstitialAd runs.
     */
    boolean interstitialIsClear = true;
    boolean bannerIsClear = true;


    public void updateNativeInterAdShowCount(){
    }



	public int getNativeInterAdShowCount() {
		return -1;
	}

	public void saveNativeInterAdShowCount(int cacheShowCount) {
		return;
	}

	public void updateNativeInterAdClickCount() {
		return;
	}

	public int getNativeInterAdClickCount() {
		return -1;
	}

	public void saveNativeInterAdClickCount(int cacheClickCount) {
		return;
	}

    /**
     * Formats without thousands grouping and with at most count fraction digits, rounding
     * half-even in the default locale, so the decimal separator follows the device. Example:
     * 1234.123456789 with 8 gives "1234.12345679".
     */
    public static String doubleTransitionString(double num, int count) {
        // 获取格式化对象
        NumberFormat nt = NumberFormat.getInstance();
        // 设置是否使用分组
        nt.setGroupingUsed(false);
        // 设置最大小数位
        nt.setMaximumFractionDigits(count);
        // 返回格式化结果
        return nt.format(num);
    }

}
