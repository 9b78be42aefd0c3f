/*
 * Creates one MaxAdView banner for a placement, wraps it in its own RelativeLayout container
 * inside a supplied parent layout, and reports request, load, display, click and failure events
 * through SdkManager. setup must run first: it builds the view, the container and the listeners,
 * and loadBanner then starts loading and auto-refresh. When the SDK reports a load, onAdLoaded
 * stores the ad size, recomputes the container's layout params through updateLayout, and re-adds
 * the container and ad view to the parent. Load and display failures hand control back to
 * ApplovinAd.showBannerAdByConfigs with retryIndex + 1, so the owning ApplovinAd picks what to try
 * next.
 */
package com.obrira.ad.applovin;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.obrira.R;
import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.configs.ConfigCodes;
import com.obrira.jni.SdkManager;
import com.obrira.popup.FloatingButtonLauncher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages the MaxAdView banner ad.
 */
public class BannerAdController2 implements MaxAdViewAdListener {
   /**
    * Created in setup and null until then, which loadBanner checks before loading.
    */
   private MaxAdView adView = null;
   private String placementId = "";
   /**
    * This controller's position in the owner's fallback sequence; both failure callbacks pass
    * retryIndex + 1 back to ApplovinAd.
    */
   private int retryIndex = -1;
   private int bannerState = 0;
   private RelativeLayout parentLayout;
   private int pendingIndex = -1;
   private ApplovinAd applovinAd;

   /**
    * Shared by setup, updateLayout and onAdLoaded: updateLayout replaces it with a new object, and
    * onAdLoaded adds the container to the parent with whatever it holds after that call.
    */
   private RelativeLayout.LayoutParams layoutParams;

   /**
    * Empties the container and stops auto-refresh, but keeps adView and the container itself, so a
    * later loadBanner reuses the same view and onAdLoaded re-attaches it.
    */
   public void destroy() {
      if (bannerContainer != null && bannerContainer.getChildCount() > 0) {
         bannerContainer.removeAllViews();
      }
      if (adView != null) {
         // The extra parameter is set before stopAutoRefresh so it is already in place when
         // refresh is paused.
         adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
         adView.stopAutoRefresh();
      }

   }

   /**
    * Must run before any other method. It creates the MaxAdView for placementId, attaches
    * applovinAd's custom data, adds an empty container to parentLayout and puts the ad view inside
    * it. Calling it again creates a new view and container and adds another container to
    * parentLayout.
    */
   public void setup(final ApplovinAd applovinAd,final Activity activity, final String placementId, final int retryIndex, final RelativeLayout parentLayout) {

      this.placementId = placementId;
      this.retryIndex = retryIndex;
      adView=new MaxAdView( placementId,  activity );
      adView.setCustomData(applovinAd.getAdYwInfo());
      this.parentLayout = parentLayout;
      bannerContainer= new RelativeLayout(activity);
      this.activity=activity;
      // Initial params used before any ad size is known: wrap-content width and 55 dp converted to
      // pixels, pinned bottom centre. updateLayout later replaces them.
      layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, FloatingButtonLauncher.dpToPx(this.activity,55));
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM );
      layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      parentLayout.addView(bannerContainer, layoutParams);
      this.applovinAd=applovinAd;
      adView.setListener( this );
      // Every paid impression is reported to applovinAd; the extra revenue message is sent only
      // when the lower-cased network name contains bidding or exchange.
      adView.setRevenueListener( new MaxAdRevenueListener()
      {
         @Override
         public void onAdRevenuePaid(final MaxAd ad)
         {
            double revenue = ad.getRevenue();
            applovinAd.reportAdImpressionRevenue(ad);
            String networkName = ad.getNetworkName().toLowerCase();
            final String revenueMsg = "广告展示价值-banner-"+networkName+"-"+ApplovinAd.doubleTransitionString(revenue,8);
            if(networkName.contains("bidding")||networkName.contains("exchange")){
               applovinAd.reportRevenue(revenueMsg);
            }
         }
      } );
      // The ad view gets the container's full width and the banner_height dimension. These
      // FrameLayout params are what onAdLoaded later finds when it sets bottom-centre gravity.
      int height = this.activity.getResources().getDimensionPixelSize( R.dimen.banner_height );
      adView.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, height ) );
      bannerContainer.addView(adView);
   }

   /**
    * Starts a load and auto-refresh on the existing view and reports the request; the SDK answers
    * through onAdLoaded or onAdLoadFailed. With no adView, a different code is reported and
    * nothing loads.
    */
   public void loadBanner() {
       if (adView != null) {
           adView.loadAd();
           adView.startAutoRefresh();
           SdkManager.reportAdEventWithData(AdFormat.BANNER, AdEvent.REQUEST, new AdEventParams(this.placementId));
           SdkManager.reportAdShown(ConfigCodes.code71);
       }else{
           SdkManager.reportAdShown(ConfigCodes.code155);
       }
   }

   private Activity activity;
   Configuration configuration;
   int orientation=Configuration.ORIENTATION_PORTRAIT;
   AppLovinSdkUtils.Size adSize;
   /**
    * Builds fresh RelativeLayout params for the container from the banner settings in applovinAd
    * and applies them. Width starts from _cur_banner_width and height from 50. Once onAdLoaded has
    * stored an ad size, both come from that size, and the max limits may be replaced by config
    * values. Both are then clamped to the min and max limits and converted from dp to pixels, and
    * alignment and margins are added.
    */
   public void updateLayout(){
       configuration = activity.getResources().getConfiguration();

       orientation=configuration.orientation;
       // WRAP_CONTENT is a negative constant, so when no ad size is known and no width is set, the
       // clamp below turns it into minWidth, 300.
       int intended_width = applovinAd._cur_banner_width > 0 ? applovinAd._cur_banner_width:ViewGroup.LayoutParams.WRAP_CONTENT;
       int intendedHeight= 50;
           if (adSize != null)
           {
               intendedHeight = adSize.getHeight();
               intended_width = adSize.getWidth();
               if(SdkManager.hasConfigKey("default_banner_max_height")){
                   maxHeight=SdkManager.getIntConfig("default_banner_max_height");
               }
               if(SdkManager.hasConfigKey("default_banner_max_width")){
                   maxWidth=SdkManager.getIntConfig("default_banner_max_width");
               }
           }
               // Clamp the banner size between the configured minimum and maximum
               intended_width =((intended_width <= maxWidth && intended_width >=minWidth) ? intended_width : intended_width > maxWidth ? maxWidth:minWidth );
               // Example with default limits: a 320x50 ad stays 320x50, while a 728x90 ad becomes
               // 330x60.
               intendedHeight =((intendedHeight <= maxHeight && intendedHeight>=minHeight) ? intendedHeight:intendedHeight > maxHeight ? maxHeight:minHeight);

       // The clamped sizes are in dp and are converted to pixels only here.
       this.layoutParams=new RelativeLayout.LayoutParams( FloatingButtonLauncher.dpToPx( activity, intended_width ), FloatingButtonLauncher.dpToPx( activity, intendedHeight ) );


       // An alignment string outside these six cases adds no rule, leaving the container at the
       // parent's top-left, offset only by its margins.
       switch (applovinAd._cur_banner_algin){
           case "top_center":
               this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
               this.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL );
               break;
           case  "bottom_right":
               this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
               this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT );
               break;
           case  "bottom_center":
               this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
               this.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL );
               break;
           case "top_left":
               this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
               this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
               break;
           case "bottom_left":
               this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
               this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
               break;
           case "top_right":
               this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
               this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
               break;
           default:
               break;
       }
       // Margins come from applovinAd in dp and are converted to pixels like the size.
       this.layoutParams.setMargins(FloatingButtonLauncher.dpToPx(activity,applovinAd._cur_banner_marginLeft), FloatingButtonLauncher.dpToPx(activity,applovinAd._cur_banner_marginTop), FloatingButtonLauncher.dpToPx(activity,applovinAd._cur_banner_marginRight), FloatingButtonLauncher.dpToPx(activity,applovinAd._cur_banner_marginBottom));
       // The same object is passed again to addView in onAdLoaded.
       bannerContainer.setLayoutParams(layoutParams);
   }
   /**
    * Clamp limits in dp for updateLayout. The max values can be overwritten from config only after
    * an ad size is known, and they keep those values afterwards.
    */
   int maxHeight=60;
   int maxWidth=330;
   int minHeight=40;
   int minWidth=300;
   /**
    * Reapplies the layout from the current applovinAd settings before starting a new load, so
    * position or margin changes take effect with the next banner.
    */
   public void refresh() {
       SdkManager.reportAdShown(ConfigCodes.code156);
          updateLayout();
          loadBanner();
   }

   /**
    * Created in setup; it holds only the ad view and is the one child re-added to parentLayout on
    * each load.
    */
   private RelativeLayout bannerContainer;
   @Override
   public void onAdLoaded(final MaxAd maxAd) {
      if(parentLayout!=null){
        parentLayout.setVisibility(View.VISIBLE);
      }
      if(parentLayout.getChildCount()>0){
         parentLayout.removeAllViews();
      }

       adSize = maxAd.getSize();
      updateLayout();
       parentLayout.addView(bannerContainer, layoutParams);
      if (bannerContainer != null && bannerContainer.getChildCount() > 0) {
         bannerContainer.removeAllViews();
      }


      // setup gives the ad view FrameLayout params, so the second branch is the one taken unless
      // those params were replaced elsewhere.
      if (adView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
         RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) adView.getLayoutParams();
         p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
         p.addRule(RelativeLayout.CENTER_HORIZONTAL);
         adView.setLayoutParams(p);
      } else if (adView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
         FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) adView.getLayoutParams();
         p.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
         adView.setLayoutParams(p);
      }

      // Add ad view to view.
      bannerContainer.addView(adView);
      bannerContainer.setVisibility(View.VISIBLE);
      SdkManager.reportAdEventWithData(AdFormat.BANNER, AdEvent.REQUEST_SUCCESS, new AdEventParams(this.placementId));
      SdkManager.reportAdShown(ConfigCodes.code73);//Banner请求成功

   }

   @Override
   public void onAdLoadFailed(final String adUnitId, final MaxError error) {
      SdkManager.reportAdEventWithData(AdFormat.BANNER, AdEvent.REQUEST_FAIL, new AdEventParams(this.placementId,error.getCode(), error.getMessage()));
      SdkManager.reportAdShown(ConfigCodes.code72);//Banner请求失败
      applovinAd.showBannerAdByConfigs(this.retryIndex+1);
   }

   @Override
   public void onAdDisplayed(final MaxAd maxAd) {
          applovinAd.bannerIsShow = true;
          JSONObject rb = new JSONObject();

          try {
              rb.put("country", AppLovinSdk.getInstance( this.activity ).getConfiguration().getCountryCode());
              rb.put("network_name", maxAd.getNetworkName());
              rb.put("adunit_id", maxAd.getAdUnitId());
              rb.put("adunit_format", maxAd.getFormat().getLabel());
              rb.put("placement", maxAd.getPlacement());
              rb.put("creative_id", maxAd.getCreativeId());
              rb.put("revenue", maxAd.getRevenue());
          } catch (JSONException e2) {

          }
          SdkManager.reportAdEvent(AdFormat.BANNER,AdEvent.AD_ID_REQUEST_SUCCESS);
          SdkManager.reportAdEventWithData(AdFormat.BANNER,AdEvent.SHOW_SUCCESS,new AdEventParams(placementId));
          SdkManager.reportAdShown(ConfigCodes.code75);
          SdkManager.reportAdShown(ConfigCodes.code8);
          applovinAd.reportAdDisplay();
   }

   @Override
   public void onAdHidden(final MaxAd maxAd) {
       applovinAd.bannerIsShow = false;
   }

   @Override
   public void onAdClicked(final MaxAd maxAd) {
      SdkManager.reportAdEventWithData(AdFormat.BANNER, AdEvent.CLICK, new AdEventParams(this.placementId));
      SdkManager.reportAdShown(ConfigCodes.code76);//"Banner点击事件"
   }

   @Override
   public void onAdExpanded(final MaxAd maxAd) {
   }

   @Override
   public void onAdCollapsed(final MaxAd maxAd) {
   }

   @Override
   public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
       SdkManager.reportAdShown(ConfigCodes.code74);//Banner展示失败
       SdkManager.reportAdEventWithData(AdFormat.BANNER, AdEvent.SHOW_FAIL, new AdEventParams(this.placementId,maxError.getCode(), maxError.getMessage()));
       applovinAd.showBannerAdByConfigs(this.retryIndex+1);
   }


}
