/*
 * Loads and shows one AppLovin MAX native ad as a banner inside a container supplied by the
 * caller. init records the activity and that container and adds an inner adContainer to it. loadAd
 * then builds a fresh MaxNativeAdView from the native_banner_ad layout and requests an ad.
 * onNativeAdLoaded destroys the previously displayed ad, rebuilds the view tree, and sizes and
 * aligns adContainer through updateLayout from the manager's _cur_banner_* values before wiring an
 * optional close button. A failed load passes control to the manager's next banner at index + 1,
 * and a click can trigger a new load.
 */
package com.obrira.ad.applovin;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.obrira.R;
import com.obrira.popup.FloatingButtonLauncher;
import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.configs.ConfigCodes;
import com.obrira.jni.SdkManager;

public class NativeBannerAdController extends MaxNativeAdListener implements MaxAdRevenueListener {

    private MaxNativeAdLoader nativeLoader;
    private MaxAd loadedAd;

    private String logTag = "NativeBannerAd";
    private boolean visibleFlag = false;

    private Activity activity;
    private ApplovinAd applovinAd = null;
    RelativeLayout.LayoutParams layoutParams;
    /**
     * Orientation is captured once in init, so updateLayout keeps using the value from init after
     * a rotation.
     */
    Configuration configuration = null;
    int orientation = 0;
    private RelativeLayout adContainer;
    private RelativeLayout container;

    /**
     * Sizes are in dp when positive; MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through
     * unconverted.
     */
    private int bannerHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
    private int bannerWidth = RelativeLayout.LayoutParams.MATCH_PARENT;

    private boolean showCloseButton=true;

    /**
     * -1 keeps the close button's size from the layout; 0 or more is a side length in dp.
     */
    private int closeButtonSize= -1;
    private int unusedIndex = -1;
    private int unusedOffset = -1;
    private MaxAd displayedAd;
    private float aspectRatio = -1;
    private boolean refreshOnClick = true;
    private String placementId = "";
    private int index = -1;
    private MaxNativeAdView nativeAdView = null;
    private boolean adLoading = false;
    private int retryCount = 0;
    private int lastIndex = -1;

    int maxBannerHeight = 100;
    int maxBannerWidth = 450;
    int minBannerHeight = 60;
    int minLandscapeWidth = 300;

    /**
     * Removes everything in the caller's container, adContainer included, and releases the shown
     * ad; nulling displayedAd means a second call, or the next onNativeAdLoaded, does not destroy
     * it again.
     */
    public void destroyAd(){
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if(displayedAd != null){
            nativeLoader.destroy(displayedAd);
            displayedAd = null;
        }
    }

    public void init(ApplovinAd applovinAd,Activity activity,String placementId,int index,RelativeLayout container) {
        this.index = index;
        this.applovinAd = applovinAd;
        this.activity = activity;
        this.placementId = placementId;
        this.container = container;
        SdkManager.reportAdShown("初始化原生Banner广告对象,index-"+index);
        configuration =  this.activity.getResources().getConfiguration();
        orientation = configuration.orientation;
        adContainer  = new RelativeLayout(this.activity);

        // With the defaults the first layout is full width, wraps its content and is pinned to the
        // bottom centre; positive values are converted from dp to pixels.
        layoutParams = new RelativeLayout.LayoutParams(
                bannerWidth > 0 ? FloatingButtonLauncher.dpToPx(this.activity, bannerWidth) : bannerWidth,
                bannerHeight > 0 ? FloatingButtonLauncher.dpToPx(this.activity, bannerHeight) : bannerHeight
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adContainer.setLayoutParams(layoutParams);

        // adContainer now has the caller's container as its parent; onNativeAdLoaded detaches it
        // and adds it again.
        this.container.addView(adContainer);
    }

    /**
     * Every call builds a new view; the loader is built on the first call and kept. The previous
     * ad is destroyed through it when the next ad arrives.
     */
    public void loadAd(){
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_banner_ad)
                .setTitleTextViewId(R.id.native_title)
                .setMediaContentViewGroupId(R.id.native_media_content)
                .setCallToActionButtonId(R.id.native_cta_button)
                .setOptionsContentViewGroupId(R.id.native_options)
                .setBodyTextViewId(R.id.native_body)
                .setIconImageViewId(R.id.native_icon)
                .setAdvertiserTextViewId(R.id.native_advertiser)
                .build();
        nativeAdView = new MaxNativeAdView (binder, activity);
        // The loader is built once and reused, so its custom data and both listeners are simply
        // set again on each call.
        if(nativeLoader == null) nativeLoader = new MaxNativeAdLoader(placementId,activity);
        nativeLoader.setCustomData(applovinAd.getAdYwInfo());
        nativeLoader.setRevenueListener(this);
        nativeLoader.setNativeAdListener(this);
        if (nativeAdView  != null) {
            nativeLoader.loadAd(nativeAdView);
            SdkManager.reportAdEventWithData(AdFormat.NATIVE_BANNER, AdEvent.REQUEST, new AdEventParams(placementId));
            SdkManager.reportAdShown(ConfigCodes.NATIVE_BANNER_REQUEST);
        } else {
            SdkManager.reportAdShown(ConfigCodes.NATIVE_BANNER_VIEW_MISSING);
        }
    }

    public void updateLayout(){
        // A zero or negative manager width falls back to MATCH_PARENT.
        int width = applovinAd._cur_banner_width >0? applovinAd._cur_banner_width:ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is clamped to 60..100 dp: 120 becomes 100, 40 becomes 60, and 0 or a negative
        // value also becomes 60, so height is never a LayoutParams constant.
        int height = applovinAd._cur_banner_height >this.maxBannerHeight ? this.maxBannerHeight:applovinAd._cur_banner_height < this.minBannerHeight ? this.minBannerHeight: applovinAd._cur_banner_height ;
        // Width is capped at 450, so 500 becomes 450. In landscape, anything under 300, including
        // the -1 fallback, becomes 300. In portrait, 200 stays 200 and -1 stays MATCH_PARENT.
        int realBannerWidth = width > this.maxBannerWidth ? this.maxBannerWidth: orientation == Configuration.ORIENTATION_LANDSCAPE && width < this.minLandscapeWidth ? this.minLandscapeWidth:width ;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                realBannerWidth > 0 ? FloatingButtonLauncher.dpToPx(this.activity, realBannerWidth) : realBannerWidth,
                FloatingButtonLauncher.dpToPx(this.activity, height)
        );
        // Any other alignment string adds no rule, leaving the view at the container's top left.
        switch (this.applovinAd._cur_banner_algin) {
            case "bottom_right":
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case "bottom_center":
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case "bottom_left":
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case "top_right":
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case "top_center":
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case "top_left":
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
        }
        // Margins come from the manager in dp and are converted to pixels like the size.
        params.setMargins(
                FloatingButtonLauncher.dpToPx(activity,this.applovinAd._cur_banner_marginLeft),     // 左侧边距
                FloatingButtonLauncher.dpToPx(activity,this.applovinAd._cur_banner_marginTop),     // 顶部边距
                FloatingButtonLauncher.dpToPx(activity,this.applovinAd._cur_banner_marginRight),     // 右侧边距
                FloatingButtonLauncher.dpToPx(activity,this.applovinAd._cur_banner_marginBottom)     // 底部边距
        );
        adContainer.setLayoutParams(params);
    }

    public void refresh(int width,int height){
        SdkManager.reportAdShown(ConfigCodes.NATIVE_BANNER_REFRESH);
        // updateLayout sizes from the manager's _cur_banner_* fields, not from these arguments, so
        // set those fields before calling refresh.
        this.bannerWidth = width;
        this.bannerHeight = height;
        this.visibleFlag = false;
        // The container is shown again before the layout update and the new request.
        if(container !=null )
            container.setVisibility(RelativeLayout.VISIBLE);
        updateLayout();
        loadAd();
    }

    /*******************************上报******************************************/
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Display and show-success events are reported from the revenue callback, so one paid
        // impression counts as one display.
        applovinAd.reportAdImpressionRevenue(ad);
        applovinAd.reportAdDisplay();
        SdkManager.reportAdEventWithData(AdFormat.NATIVE_BANNER, AdEvent.SHOW_SUCCESS, new AdEventParams(placementId));
        SdkManager.reportAdEvent(AdFormat.BANNER, AdEvent.AD_ID_REQUEST_SUCCESS);
        SdkManager.reportAdShown(ConfigCodes.NATIVE_BANNER_SHOW_SUCCESS);
        SdkManager.reportAdShown(ConfigCodes.BANNER_SHOWN);
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        SdkManager.reportAdEventWithData(AdFormat.NATIVE_BANNER, AdEvent.CLICK, new AdEventParams(placementId));
        SdkManager.reportAdShown(ConfigCodes.NATIVE_BANNER_CLICK);
        // refreshOnClick defaults to true and follows banner_click_refresh as of the latest
        // successful load; a click then requests a new ad with a fresh view.
        if(refreshOnClick){
            SdkManager.reportAdShown("原生Banner点击之后刷新广告");
            loadAd();
        }
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        SdkManager.reportAdEventWithData(AdFormat.NATIVE_BANNER, AdEvent.REQUEST_FAIL, new AdEventParams(placementId,error.getCode(), error.getMessage()));
        SdkManager.reportAdShown(ConfigCodes.NATIVE_BANNER_REQUEST_FAIL);
        // No retry here: a failed load hands over to the manager's next banner configuration at
        // index + 1.
        applovinAd.showBannerAdByConfigs(index + 1);
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
        SdkManager.reportAdEventWithData(AdFormat.NATIVE_BANNER, AdEvent.REQUEST_SUCCESS, new AdEventParams(placementId));
        SdkManager.reportAdShown(ConfigCodes.NATIVE_BANNER_REQUEST_SUCCESS);

        // These three settings are re-read on each successful load, so config changes apply from
        // the next ad shown.
        if(SdkManager.hasConfigKey("show_native_ad_close_btn")){
            showCloseButton = SdkManager.getBooleanConfig("show_native_ad_close_btn");
        }
        if (SdkManager.hasConfigKey("banner_close_but_size")) {
            closeButtonSize = SdkManager.getIntConfig("banner_close_but_size");
        }

        if (SdkManager.hasConfigKey("banner_click_refresh")) {
            refreshOnClick = SdkManager.getBooleanConfig("banner_click_refresh");
        }

         // The previous ad is released only when its replacement has arrived, so it stays on
         // screen while a new load is pending.
         if (displayedAd != null) {
            nativeLoader.destroy(displayedAd);
        }

        displayedAd = ad;

        // 清理现有视图
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        // Clearing the container whenever it has children also detaches adContainer, so the
        // addView below does not throw for a view that already has a parent; any other child of
        // the container is removed too.
        if (container.getChildCount() > 0 || adContainer == null) {
            container.removeAllViews();
        }
        // 添加新广告视图
        updateLayout();

        container.addView(adContainer);
        if(maxNativeAdView != null)
            adContainer.addView(maxNativeAdView);

        // Hide the media content view when it has no content
        boolean requiresMediaContentView = ((ViewGroup) maxNativeAdView.findViewById(R.id.native_media_content)).getChildCount() > 0;
        if (!requiresMediaContentView) {
            maxNativeAdView.findViewById(R.id.native_media_content).setVisibility(View.GONE);
        }

        // Toggle the close button visibility
        if (showCloseButton) {

            // Both views are looked up in adContainer, so the native_banner_ad layout must contain
            // them; a size of 0 or more sets width and height to that many dp, for example 24
            // gives a 24 dp square.
            RelativeLayout closeButtonLayout = adContainer.findViewById(R.id.native_close_layout);

            Button closeBtn = adContainer.findViewById(R.id.native_close_button);
            if (closeButtonSize > -1) {
                closeButtonLayout.getLayoutParams().width = FloatingButtonLauncher.dpToPx(activity,closeButtonSize);
                closeButtonLayout.getLayoutParams().height = FloatingButtonLauncher.dpToPx(activity,closeButtonSize);
            }
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing only removes the views and destroys the ad; the banner stays empty
                    // until loadAd or refresh runs again.
                    destroyAd();
                }
            });

        } else {
            adContainer.findViewById(R.id.native_close_layout).setVisibility(View.GONE);
        }
    }
}
