/*
 * Loads and shows a MaxInterstitialAd for one placement and reports each stage through SdkManager.
 * init reads retry and banner-hiding settings from config and creates the ad with this class as
 * its listener. show either displays a ready ad or starts a load, arming a timeout that falls back
 * to applovinAd.showIntersitialAdByConfigs with the next retry index. loadOnly decides whether
 * onAdLoaded shows the ad at once or only caches it, and applovinAd.adRequestTimeMap holds each
 * placement's request start time, with 0 meaning nothing is pending.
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

/**
 * 插屏广告
 */
public class InterstitialAdController implements MaxAdListener {
   private MaxInterstitialAd interstitialAd = null;
   private String placementId = "";

   private ApplovinAd applovinAd;
   private Activity activity;
   private int retryIndex = -1;
   /**
    * When true, a finished load is only cached. show sets it false so onAdLoaded displays the ad
    * as soon as it arrives; prepareAd and the timeout set it true.
    */
   public boolean loadOnly = false;
   private boolean hideBannerOnShow=false;
   private int showCount=0;
   /**
    * At -1, or any value not above 0, recordShowCount never calls updateIntersitialAdFirst.
    */
   private int updateThreshold=-1;
   /**
    * Defaults used unless init finds the interstitial_retry_count and interstitial_retry_time
    * config keys.
    */
   private int maxRetryCount=5;
   private int retryIntervalSeconds=3;
   /**
    * Called when the ad closes: clears the shown flag and asks applovinAd to preload starting from
    * index 0.
    */
   public void preloadNextAd(){
     applovinAd.intersitialAdIsShow =false;
     applovinAd.preLoadIntersitialAdByConfigs(0);
   }
   /**
    * Must run before loadAd, show or prepareAd, which use interstitialAd and applovinAd;
    * parentLayout is not used here.
    */
   public void init(final ApplovinAd applovinAd, final Activity activity, final String placementId, final int retryIndex, final RelativeLayout parentLayout) {
         this.placementId = placementId;
         this.retryIndex = retryIndex;
         this.applovinAd = applovinAd;
         this.activity=activity;
         if (SdkManager.hasConfigKey("is_interstital_hide_banner")) {
           hideBannerOnShow = SdkManager.getBooleanConfig("is_interstital_hide_banner");
         }
        if (SdkManager.hasConfigKey("interstitial_retry_time")) {
            retryIntervalSeconds = SdkManager.getIntConfig("interstitial_retry_time");
        }
        if (SdkManager.hasConfigKey("interstitial_retry_count")) {
            maxRetryCount = SdkManager.getIntConfig("interstitial_retry_count");
        }
         interstitialAd = new MaxInterstitialAd( placementId, activity );
         interstitialAd.setListener( this );
         interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(final MaxAd ad)
            {
               applovinAd.reportAdImpressionRevenue(ad);
            }
         });
   }

   public void loadAd() {
       SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL, AdEvent.REQUEST, new AdEventParams(this.placementId));
       SdkManager.reportAdShown(ConfigCodes.code57);//插屏广告请求
       if (interstitialAd != null) {
           interstitialAd.loadAd();
       } else {
           SdkManager.reportAdShown(ConfigCodes.code164);
       }
   }

   /**
    * Caches an ad without showing it; if one is already ready, nothing is requested.
    */
   public void prepareAd(){
      loadOnly=true;
      if(!interstitialAd.isReady()) {
         loadAd();
      }
   }

   Handler timeoutHandler=new Handler();

   /**
    * Runs retryIntervalSeconds after show started a load. If this placement's stored request time
    * is still non-zero, so no load has arrived, it sets loadOnly so a late load is only cached,
    * and asks applovinAd to try the next retry index.
    */
   Runnable timeoutTask=new Runnable() {
      @Override
      public void run() {
         if(applovinAd.adRequestTimeMap.get(placementId)!=0) {
            loadOnly = true;
            SdkManager.reportAdShown("默认插屏请求时间超过"+retryIntervalSeconds+"秒");
            applovinAd.showIntersitialAdByConfigs(retryIndex + 1);
         }
      }
   };
   public void show(){
      // A non-zero stored time means an earlier show is still waiting for a load. The original
      // start time is then kept, and the repeated call is reported.
      if(applovinAd.adRequestTimeMap.containsKey(placementId)&&applovinAd.adRequestTimeMap.get(placementId)!=null&& applovinAd.adRequestTimeMap.get(placementId)!=0L){
         SdkManager.reportStringEvent("默认插屏未收到回调被再次调用！",placementId);
      }else{
         applovinAd.adRequestTimeMap.put(placementId,System.currentTimeMillis());
      }
      if (interstitialAd != null && interstitialAd.isReady() ) {
         interstitialAd.showAd();
         SdkManager.reportAdShown(ConfigCodes.code165);
      } else {
         // Resets the backoff counter and cancels any earlier timeout before posting a new one, so
         // only one timeout is pending; with the default of 3 it fires after 3000 ms.
         loadOnly = false;
         retryCount=0;
         loadAd();
         timeoutHandler.removeCallbacks(timeoutTask);
         timeoutHandler.postDelayed(timeoutTask, retryIntervalSeconds*1000);
      }
   }
   /**
    * Counts displays. Once the count reaches a positive updateThreshold, it resets the count and
    * asks applovinAd to update its first interstitial.
    */
   public void recordShowCount(){
      showCount++;
      if(updateThreshold>0&&showCount>=updateThreshold){
         showCount=0;
         applovinAd.updateIntersitialAdFirst();
      }
   }

   @Override
   public void onAdLoaded(final MaxAd maxAd) {
      try {
       timeoutHandler.removeCallbacks(timeoutTask);
       SdkManager.reportAdShown(ConfigCodes.code59);//插屏请求成功
       SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL, AdEvent.REQUEST_SUCCESS, new AdEventParams( this.placementId));
        if (!loadOnly) {
           interstitialAd.showAd();
        }
        retryCount=0;
        applovinAd.adRequestTimeMap.put(placementId,0L);
      } catch (Exception e) {
        SdkManager.reportAdShown(ConfigCodes.code3 + "_插屏请求成功-捕捉到异常 erro-" + e.getMessage());
      }
   }

   @Override
   public void onAdDisplayed( final MaxAd maxAd) {
      try {
         recordShowCount();
         applovinAd.intersitialAdIsShow = true;
         // Hides the banner only when is_interstital_hide_banner was true at init.
         if(this.hideBannerOnShow) {
           applovinAd.hideBanner("");
         }
         JSONObject rb = new JSONObject();

              rb.put("country", AppLovinSdk.getInstance( activity ).getConfiguration().getCountryCode());
              rb.put("network_name", maxAd.getNetworkName());
              rb.put("adunit_id", maxAd.getAdUnitId());
              rb.put("adunit_format", maxAd.getFormat().getLabel());
              rb.put("placement", maxAd.getPlacement());
              rb.put("creative_id", maxAd.getCreativeId());
              rb.put("revenue", maxAd.getRevenue());
         SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL,AdEvent.SHOW_SUCCESS,new AdEventParams(this.placementId));
         SdkManager.reportAdEvent(AdFormat.INTERSTITIAL,AdEvent.AD_ID_REQUEST_SUCCESS);
         SdkManager.reportAdShown(ConfigCodes.code61);
         SdkManager.reportAdShown(ConfigCodes.code2);
         applovinAd.reportAdDisplay();
      } catch (Exception e) {
              SdkManager.reportStringEvent("插屏展示失败", "0105-插屏展示成功-捕捉到异常 erro-" + e.getMessage());
      }
   }

   @Override
   public void onAdHidden( final MaxAd maxAd ) {

      preloadNextAd();
   }

   @Override
   public void onAdClicked( final MaxAd maxAd ) {
      SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL, AdEvent.CLICK, new AdEventParams(this.placementId));
      SdkManager.reportAdShown(ConfigCodes.code62);//插屏点击
   }

   private int retryCount;
   @Override
   public void onAdLoadFailed(final String adUnitId, final MaxError error) {
      try{
        SdkManager.reportAdShown(ConfigCodes.code58);//"插屏请求失败");
        SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL, AdEvent.REQUEST_FAIL, new AdEventParams(this.placementId,error.getCode(), error.getMessage()));
      }catch (Exception e){
         SdkManager.reportStringEvent("默认插屏请求失败", "0105-插屏请求失败-捕捉到异常 erro-" + e.getMessage());
      }
      retryCount++;
      if(retryCount>maxRetryCount){
         SdkManager.reportAdShown("默认插屏请求失败，重试次数超过"+maxRetryCount+"次");
           retryCount=0;
         return;
      }
        // Calculate the delay using the exponential backoff algorithm
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

      // Schedule a retry after the delay
      final Handler handler = new Handler();
      // Each retry uses a new Handler bound to the calling thread's looper, and loadAd reports the
      // request again.
      handler.postDelayed(new Runnable() {
           @Override
           public void run() {
               loadAd();
           }
       }, delayMillis);
   }
   @Override
   public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError){

      try{
         SdkManager.reportAdEventWithData(AdFormat.INTERSTITIAL, AdEvent.SHOW_FAIL, new AdEventParams(this.placementId,maxError.getCode(),maxError.getMessage()));
         loadAd();
         SdkManager.reportAdShown(ConfigCodes.code60);//插屏展示失败
      }catch (Exception e){
         SdkManager.reportAdShown(ConfigCodes.code60+"_捕捉到异常 erro-" + e.getMessage());
         applovinAd._iAdListeners.reportEvent("ad_intersititial_request_fail", "0105-插屏展示失败-捕捉到异常 erro-" + e.getMessage() );
      }
   }
}
