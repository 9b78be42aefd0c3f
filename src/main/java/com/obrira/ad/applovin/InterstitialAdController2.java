/*
 * Wraps one AppLovin MAX interstitial unit and reports each stage to SdkManager. init must run
 * first: it creates the MaxInterstitialAd and registers this object for load, display and revenue
 * callbacks. checkReady either hands a ready, still fresh ad to the manager's
 * interstitialLoadSuccess or starts a load. onAdLoaded stamps lastLoadTime and makes the same
 * hand-off, and failed loads retry with growing delays. Displaying the ad clears lastLoadTime so
 * it reads as stale, and hiding it starts the manager's next preload.
 */
package com.obrira.ad.applovin;

import android.app.Activity;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.configs.ConfigCodes;
import com.obrira.jni.SdkManager;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class InterstitialAdController2  extends BaseInterstitialAd implements MaxAdListener {

    private MaxInterstitialAd interstitialAd = null;
    private String adUnitId = "";
    private int index = -1;
    private boolean pendingShow = false;
    private boolean hideBanner= false;
    private Activity activity;
    private int unusedCount = 0;
    private int unusedIndex = -1;
    private int loadRetryCount = 0;
    /**
     * Upper bound on consecutive failed loads that get a retry; init and checkReady replace it
     * with the interstitial_retry_count config when that key exists.
     */
    private int maxRetryCount = 5;
    private int retryDelaySeconds = 3;// 默认间隔3s
    /**
     * Milliseconds of the last successful load; 0 means no usable cached ad, because isCacheValid
     * then sees a huge age and fails.
     */
    private long lastLoadTime = 0; // 记录上次成功加载的时间
    private ApplovinAd applovinAd;

    /**
     * 判断缓存是否有效
     */
    private boolean isCacheValid() {

        long currentTime = System.currentTimeMillis();
        // The limit is compared to whole elapsed seconds, and the config key overrides the manager
        // default. With a limit of 3600, an ad loaded 3600.9 s ago still passes because integer
        // division gives 3600, while one loaded 3601 s ago fails.
        long defaultCacheValidateTime=applovinAd.defaultCacheAdValidateTime;
        long cacheValidate = SdkManager.hasConfigKey("bidding_interstitial_effective_time")? SdkManager.getIntConfig("bidding_interstitial_effective_time"):defaultCacheValidateTime;
        if((currentTime - lastLoadTime) / 1000 > cacheValidate) {
            SdkManager.reportAdShown("BiddingDefaultInterstitial 超过了插屏有效期");
            return false;
        }

        return true;
    }

    @Override
    public void requestShow(){
        // Needs init first, since interstitialAd is used without a null check; a load starts only
        // when no ad is ready.
        pendingShow = true;
        if(!interstitialAd.isReady()){
            loadAd();
        }
    }

    @Override
    public void checkReady() {

        SdkManager.reportAdShown(ConfigCodes.INTERSTITIAL_CHECK_READY);
        // These keys are re-read on every check, so config changes made after init apply from the
        // next check onward.
        if(SdkManager.hasConfigKey("is_interstital_hide_banner")){
            hideBanner = SdkManager.getBooleanConfig("is_interstital_hide_banner");
        }
        if(SdkManager.hasConfigKey("interstitial_retry_time")){
            retryDelaySeconds = SdkManager.getIntConfig("interstitial_retry_time");
        }
        if(SdkManager.hasConfigKey("interstitial_retry_count")){
            maxRetryCount = SdkManager.getIntConfig("interstitial_retry_count");
        }
         // A ready ad older than the limit is not offered; the else branch loads a new one
         // instead, and a call before init also lands there.
         if (interstitialAd != null && interstitialAd.isReady() && isCacheValid()) {
            applovinAd.interstitialLoadSuccess(this);
            SdkManager.reportAdShown(ConfigCodes.INTERSTITIAL_CACHED_READY);
        } else {

             pendingShow = false;
             // Zeroing the counter gives the new load the full maxRetryCount retries even after
             // earlier failures.
             loadRetryCount=0;
             loadAd();
        }
    }

    @Override
    public void showAd(){
        // The ad unit id goes in as the placement argument and getAdYwInfo as custom data; call
        // only after a load has succeeded.
        interstitialAd.showAd(adUnitId,applovinAd.getAdYwInfo());
    }

    public void resetAndPreload() {
        applovinAd.intersitialAdIsShow = false;
        applovinAd.preLoadIntersitialAdByConfigsV2();
    }


    public void init(ApplovinAd applovinAd,Activity activity,String adUnitId,int index,RelativeLayout container) {
        this.adUnitId = adUnitId;
        this.index = index;
        this.applovinAd = applovinAd;
        this.activity = activity;
        if(SdkManager.hasConfigKey("is_interstital_hide_banner")){
            hideBanner = SdkManager.getBooleanConfig("is_interstital_hide_banner");
        }
        if(SdkManager.hasConfigKey("interstitial_retry_time")){
            retryDelaySeconds = SdkManager.getIntConfig("interstitial_retry_time");
        }
        if(SdkManager.hasConfigKey("interstitial_retry_count")){
            maxRetryCount = SdkManager.getIntConfig("interstitial_retry_count");
        }
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(this);

        // 添加收益监听器
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                double revenue = ad.getRevenue();
                applovinAd.reportAdImpressionRevenue(ad);
                String revenueMsg = "广告展示价值-interstitial-"+ad.getNetworkName().toLowerCase()+"-"+ ApplovinAd.doubleTransitionString(revenue, 8);
                // Every paid impression goes to reportAdImpressionRevenue and
                // reportInterAdSingluarImpressionRevenue, but only networks whose lowercase name
                // contains bidding or exchange also get the formatted revenue message.
                if (ad.getNetworkName().toLowerCase().contains("bidding") || ad.getNetworkName().toLowerCase().contains("exchange")){
                    applovinAd.reportRevenue(revenueMsg);
                }
                applovinAd.reportInterAdSingluarImpressionRevenue();
            }
        });
    }

    public void loadAd(){
        SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL, AdEvent.REQUEST, new AdEventParams(adUnitId));
        SdkManager.reportAdShown(ConfigCodes.INTERSTITIAL_REQUEST);
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }else{
            SdkManager.reportAdShown(ConfigCodes.INTERSTITIAL_NOT_CREATED);
        }
    }
    @Override
    public void onAdClicked(MaxAd ad) {
        SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL, AdEvent.CLICK, new AdEventParams(adUnitId));
        SdkManager.reportAdShown(ConfigCodes.INTERSTITIAL_CLICK);

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        try{
            SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL, AdEvent.SHOW_FAIL, new AdEventParams(adUnitId,error.getCode(), error.getMessage()));
            // A display failure reloads at once, outside the retry backoff, and zeroes the
            // manager's lastShowInterstitial.
            loadAd();
            SdkManager.reportAdShown(ConfigCodes.INTERSTITIAL_SHOW_FAIL);
            applovinAd.lastShowInterstitial = 0;
        }catch (Exception e){
            SdkManager.reportAdShown(ConfigCodes.INTERSTITIAL_SHOW_FAIL+"_捕捉到异常 erro-" + e.getMessage() );
            applovinAd._iAdListeners.reportEvent("ad_intersititial_request_fail", "0105-插屏展示失败-捕捉到异常 erro-" + e.getMessage());
        }

    }
    /*******************************上报******************************************/
    @Override
    public void onAdDisplayed(MaxAd ad) {
        try {
            // The count and the shown flag are set before the JSON is built, so they stay set even
            // if a later put throws.
            applovinAd.countIntersititialAdShow();
            applovinAd.intersitialAdIsShow = true;
            JSONObject extendedJson = new JSONObject();
            extendedJson.put("country", AppLovinSdk.getInstance(activity).getConfiguration().getCountryCode());
            extendedJson.put("network_name", ad.getNetworkName());
            extendedJson.put("adunit_id", ad.getAdUnitId());
            extendedJson.put("adunit_format", ad.getFormat().getLabel());
            extendedJson.put("placement", ad.getPlacement());
            extendedJson.put("creative_id", ad.getCreativeId());
            extendedJson.put("revenue", ad.getRevenue());

            SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL, AdEvent.SHOW_SUCCESS, new AdEventParams(adUnitId));
            SdkManager.reportAdEvent(AdFormat.INTERSTITIAL, AdEvent.AD_ID_REQUEST_SUCCESS);
            SdkManager.reportAdShown(ConfigCodes.INTERSTITIAL_SHOW_SUCCESS);
            SdkManager.reportAdShown(ConfigCodes.INTERSTITIAL_SHOWN);
            applovinAd.reportAdDisplay();

            // With the timestamp at 0, isCacheValid fails from now on, so checkReady loads a new
            // ad rather than re-offering the one just shown.
            lastLoadTime = 0; // 标记插屏无效

        } catch (Exception e) {
            SdkManager.reportStringEvent("插屏展示失败", "0105-插屏展示成功-捕捉到异常 erro-" + e.getMessage());
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        resetAndPreload();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        try {
            SdkManager.reportAdShown(ConfigCodes.INTERSTITIAL_REQUEST_FAIL);
            SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL, AdEvent.REQUEST_FAIL, new AdEventParams(this.adUnitId,error.getCode(), error.getMessage()));
        } catch (Exception e) {
            SdkManager.reportStringEvent("默认插屏请求失败", "0105-插屏请求失败-捕捉到异常 erro-" + e.getMessage());
        }
        // 加载失败后按 2^n 秒（最多 64 秒）延迟重试
        loadRetryCount++;
        if (loadRetryCount > maxRetryCount) {
            SdkManager.reportAdShown("默认插屏请求失败，重试次数超过"+maxRetryCount+"次");
            loadRetryCount = 0;
            return;
        }

        long delayMs = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, loadRetryCount)));
        // The no-argument Handler binds to the calling thread's Looper, so this callback must
        // arrive on a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SdkManager.reportAdShown("默认插屏请求失败，重试"+maxRetryCount+"次");
                loadAd();
            }
        }, delayMs);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        try {
            // lastLoadTime is stamped before the hand-off, so the freshness window starts at load
            // time and isCacheValid already passes for this ad.
            currentAd = ad;
            SdkManager.reportAdShown(ConfigCodes.INTERSTITIAL_REQUEST_SUCCESS);
            SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL, AdEvent.REQUEST_SUCCESS, new AdEventParams(adUnitId));
            lastLoadTime = System.currentTimeMillis(); // 记录加载成功的时间

            applovinAd.interstitialLoadSuccess(this);
            SdkManager.reportAdShown(ConfigCodes.INTERSTITIAL_LOADED);
            // If anything above throws, the catch skips this reset and the retry counter keeps its
            // previous value.
            loadRetryCount = 0; // 重置重试计数
        } catch (Exception e) {
            SdkManager.reportAdShown(ConfigCodes.INTERSTITIAL_LOAD_ERROR+"_插屏请求成功-捕捉到异常 erro-" + e.getMessage());
        }
    }

}
