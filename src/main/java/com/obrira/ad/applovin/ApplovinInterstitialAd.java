package com.obrira.ad.applovin;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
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
import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.configs.ConfigCodes;
import com.obrira.jni.SdkManager;
import com.obrira.popup.FloatingButtonLauncher;

/**
 * Native ad shown as a centred interstitial. It has two modes: preload, which parks the loaded ad
 * until show, and direct, which shows as soon as it loads.
 */
public class ApplovinInterstitialAd extends MaxNativeAdListener {

    public boolean preloadMode = false;
    private Boolean pendingShow = false;
    private ApplovinAd adManager = null;
    Configuration configuration = null;
    int orientation = 0;
    private Activity activity;

    private int adHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
    private int adWidth = RelativeLayout.LayoutParams.MATCH_PARENT;

    private RelativeLayout adContainer;

    private boolean showCloseButton = true;
    private int closeButtonSize = -1;
    private int closeDelayTime = -1;
    private float closeButtonAlpha = -1.0f;
    private boolean clickClose = true;
    private boolean hideBanner = false;

    private String adUnitId = "";
    private int position = -1;

    private RelativeLayout parentLayout;
    private MaxNativeAdLoader adLoader;
    private MaxAd loadedAd;
    private MaxNativeAdView firstNativeAdView = null;
    private MaxNativeAdView loadedNativeAdView = null;

    private boolean fullClick = false;
    private int showCount = 0;
    private int showFrequency = -1;
    private MaxAd shownAd;

    /**
     * Destroys shownAd, the ad showAd put on screen. Closing always starts a preload of the
     * waterfall from slot 0.
     */
    public void closeAd(){
        adManager.intersitialAdIsShow = false;

        if(adContainer!=null && adContainer.getChildCount()>0) {
            adContainer.removeAllViews();
        }

        if (shownAd != null) {
            adLoader.destroy(shownAd);
        }

        adManager.preLoadIntersitialAdByConfigs(0);
    }

    /**
     * Requires a successful load first, because loadedNativeAdView must be non-null before it is
     * added below.
     */
    private void showAd(){
        pendingShow = false;
        adManager.intersitialAdIsShow = true;
        countShow();

        if(hideBanner){
            adManager.hideBanner("");
        }

        // 根据屏幕方向设置广告尺寸
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            adWidth = 350;
            adHeight = 320;
        }else{
            adWidth = 350;
            adHeight = 380;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FloatingButtonLauncher.dpToPx(activity,adWidth),FloatingButtonLauncher.dpToPx(activity,adHeight));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        adContainer.setLayoutParams(params);

        // 清除旧广告
        adContainer.removeAllViews();
        adContainer.addView(loadedNativeAdView);
        shownAd = loadedAd;

        // In full-click mode the body text is made visible.
        if(fullClick) {
            adContainer.findViewById(R.id.body_text_view).setVisibility(View.VISIBLE);
        }

        if (showCloseButton) {
            // 手动设置关闭按钮样式
            Button closeBtn = adContainer.findViewById(R.id.close_button);
            if (closeButtonSize > -1) {
                closeBtn.getLayoutParams().width = FloatingButtonLauncher.dpToPx(activity,closeButtonSize);
                closeBtn.getLayoutParams().height = FloatingButtonLauncher.dpToPx(activity,closeButtonSize);
            }
            if (closeButtonAlpha > -1.0f) {
                adContainer.findViewById(R.id.close_layout).setAlpha(closeButtonAlpha);
            }

            adContainer.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeAd();
                }
            });
        } else {
            // 隐藏关闭按钮
            adContainer.findViewById(R.id.close_layout).setVisibility(View.GONE);
        }

        adManager.countIntersititialAdShow();
    }

    /**
     * Reads config overrides and builds the container and loader. Each call adds another container
     * to rootLayout.
     */
    public void init(ApplovinAd applovinAd,Activity activity, String adUnit, int currentPoint,
                     RelativeLayout rootLayout) {
        position = currentPoint;
        adManager = applovinAd;
        this.activity = activity;
        this.adUnitId = adUnit;
        parentLayout = rootLayout;

        configuration = activity.getResources().getConfiguration();
        orientation = configuration.orientation;

        // 初始化样式配置
        if (SdkManager.hasConfigKey("show_native_ad_close_btn")){
            showCloseButton = SdkManager.getBooleanConfig("show_native_ad_close_btn");
        }

        if (SdkManager.hasConfigKey("interstitial_click_close")){
            clickClose = SdkManager.getBooleanConfig("interstitial_click_close");
        }

        if (SdkManager.hasConfigKey("interstitial_close_but_size")) {
            closeButtonSize = SdkManager.getIntConfig("interstitial_close_but_size");
        }

        if (SdkManager.hasConfigKey("interstitial_close_delay_time")) {
            closeDelayTime = SdkManager.getIntConfig("interstitial_close_delay_time");
        }

        if (SdkManager.hasConfigKey("is_interstital_hide_banner")) {
            hideBanner = SdkManager.getBooleanConfig("is_interstital_hide_banner");
        }

        if (SdkManager.hasConfigKey("native_adview_is_full_click")) {
            fullClick = SdkManager.getBooleanConfig("native_adview_is_full_click");
        }

        if (SdkManager.hasConfigKey("interstitial_close_but_alpha")) {
            closeButtonAlpha = Float.valueOf(SdkManager.getStringConfig("interstitial_close_but_alpha"));
            // Scaled by 0.1, so a config value of "5" gives alpha 0.5.
            closeButtonAlpha = (float) (closeButtonAlpha * 0.1);
        }

        // Container
        adContainer = new RelativeLayout(this.activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        adContainer.setLayoutParams(params);
        parentLayout.addView(adContainer);

        // 构建原生广告布局
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_interstitial_ad)
                .setTitleTextViewId(R.id.title_text_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setAdvertiserTextViewId(R.id.advertiser_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .build();
        firstNativeAdView = new MaxNativeAdView(binder, this.activity);

        adLoader = new MaxNativeAdLoader(this.adUnitId, this.activity);
        adLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                applovinAd.reportAdImpressionRevenue(ad);
                applovinAd.reportInterAdSingluarImpressionRevenue();

                adManager.reportAdDisplay();

                AdEventParams params = new AdEventParams(adUnit);
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_INTERSTITIAL, AdEvent.SHOW_SUCCESS, params);
                SdkManager.reportAdEvent(AdFormat.INTERSTITIAL, AdEvent.AD_ID_REQUEST_SUCCESS);
                SdkManager.reportAdShown(ConfigCodes.code90);
                SdkManager.reportAdShown(ConfigCodes.code2);
            }
        });
        adLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // Any earlier loaded ad is destroyed first, even one that was parked for preload
                // and never shown.
                if (loadedAd!=null) {
                    adLoader.destroy(loadedAd);
                }

                loadedNativeAdView = nativeAdView;
                loadedAd = ad;

                AdEventParams params = new AdEventParams(adUnit);
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_INTERSTITIAL,AdEvent.REQUEST_SUCCESS,params);

                // In preload mode the ad is only parked. show() displays it later without a new
                // request.
                if (preloadMode) {
                    pendingShow = true;
                }else{
                    SdkManager.reportAdShown(ConfigCodes.code88);
                    showAd();
                }
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                AdEventParams params = new AdEventParams(adUnit,error.getCode(),error.getMessage());
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_INTERSTITIAL,AdEvent.REQUEST_FAIL,params);
                SdkManager.reportAdShown(ConfigCodes.code87);

                // On failure, the next slot (currentPoint + 1) is tried, in the same preload or
                // show mode as this request.
                if(preloadMode){
                    applovinAd.preLoadIntersitialAdByConfigs(currentPoint+1);
                }else{
                    applovinAd.showIntersitialAdByConfigs(currentPoint+1);
                }
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                AdEventParams params = new AdEventParams(adUnit);
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_INTERSTITIAL,AdEvent.CLICK,params);
                SdkManager.reportAdShown(ConfigCodes.code91);
                if(clickClose){
                    closeAd();
                }
            }
        });
    }

    public void loadAd(){
        SdkManager.reportAdShown(ConfigCodes.code86);
        AdEventParams params = new AdEventParams(adUnitId);
        SdkManager.reportAdEventWithData(AdFormat.NATIVE_INTERSTITIAL,AdEvent.REQUEST,params);
        if (firstNativeAdView!=null) {
            adLoader.loadAd(firstNativeAdView);
        }
    }

    public void preload(){
        preloadMode = true;
        loadAd();
    }

    /**
     * Shows a parked ad if there is one. Otherwise it switches to direct mode and requests a new
     * ad, which shows when it loads.
     */
    public void show(){
        if (pendingShow){
            showAd();
        }else{
            preloadMode = false;
            loadAd();
        }
    }

    /**
     * Every showFrequency shows, the counter resets and the manager's interstitial priority is
     * updated. showFrequency stays -1 here, so this never triggers.
     */
    public void countShow(){
        showCount++;
        if(showFrequency>0&&showCount>=showFrequency){
            showCount=0;
            adManager.updateIntersitialAdFirst();
        }
    }

}
