/*
 * Shows a native ad, loaded by a MAX native loader with no view argument, as a bottom-centered
 * banner in a container supplied by the caller, with an optional close button. init reads config
 * overrides, adds an initial banner holder and wires the revenue and ad listeners. show makes the
 * container visible and calls refreshBanner, which starts a load. Each successful load re-reads
 * the config, destroys the previous ad, rebuilds the holder at a size chosen by the manager's
 * banner style, inserts the rendered view and adds the close button. A failed load passes control
 * to the manager's next banner position, unless an interstitial is showing and config hides
 * banners during it.
 */
package com.obrira.ad.applovin;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.obrira.R;
import com.obrira.popup.FloatingButtonLauncher;
import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.configs.ConfigCodes;
import com.obrira.jni.SdkManager;

public class NativeTemplateBannerAd extends MaxNativeAdListener {
    private String tag =  "NativeTemplateBannerAd";
    /**
     * On each load, the previous ad is destroyed and both fields are then set to the new ad.
     */
    private MaxAd currentAd;
    private MaxAd previousAd;
    private ApplovinAd adManager = null;
    Configuration configuration = null;
    private Activity activity;
    int orientation = 0;
    private int adWidth =RelativeLayout.LayoutParams.WRAP_CONTENT;
    private int adHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
    private boolean refreshOnClick = true;
    private String placementId = "";
    private RelativeLayout container;
    private int position = -1;
    private MaxNativeAdLoader adLoader;
    /**
     * Size in dp; config can override it. It is applied only when the close button is first
     * created.
     */
    private int closeButtonSize = 18;
    private int closeButtonMargin = -1;
    /**
     * Config supplies tenths: a string "7" becomes 0.7. A non-numeric string makes Float.valueOf
     * throw.
     */
    private float closeButtonAlpha = 1f;
    private boolean showCloseButton = true;
    /**
     * Created once and reused across loads, even though the holder it sits in is rebuilt on every
     * load.
     */
    ImageView closeButton;
    private RelativeLayout bannerContainer;
    RelativeLayout.LayoutParams layoutParams;

    private void addCloseButton() {
        // Size, alpha, margins and the click handler are fixed when the button is first built, so
        // later config changes to size or alpha do not reach an existing button.
        if (!this.showCloseButton) {
            return;
        }

        if (closeButton == null) {
            closeButton = new ImageView(activity);
            RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(FloatingButtonLauncher.dpToPx(activity, closeButtonSize), FloatingButtonLauncher.dpToPx(activity, closeButtonSize));
            closeButton.setImageResource(R.drawable.banner_close);
            // Offsets the button 2 dp from the top-left corner of the holder.
            closeLayoutParams.topMargin = FloatingButtonLauncher.dpToPx(activity,  2);
            closeLayoutParams.leftMargin = FloatingButtonLauncher.dpToPx(activity,  2);
            closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            closeButton.setAlpha(closeButtonAlpha);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCloseClicked();
                }
            });
            closeButton.setLayoutParams(closeLayoutParams);
        }
        bannerContainer.addView(closeButton);
    }

    public void onCloseClicked() {
        // Empties both the holder and the outer container. The loader stays alive, so a later
        // refreshBanner can bring the banner back.
        if (bannerContainer != null) {
            if (bannerContainer.getChildCount() > 0) {
                bannerContainer.removeAllViews();
            }
        }
        if (container != null)  {
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
        }
        // Destroys the displayed ad only when both fields are set, and clears previousAd so the
        // next load does not destroy it a second time.
        if (currentAd != null && previousAd != null) {
            adLoader.destroy(previousAd);
            previousAd = null;
        }

    }

    public void init(ApplovinAd applovinAd, Activity activity, String placementId, int position, RelativeLayout container) {
        this.position = position;
        this.adManager = applovinAd;
        this.activity = activity;
        this.placementId = placementId;
        this.container = container;

        configuration = activity.getResources().getConfiguration();
        orientation = configuration.orientation;

        // These values are read again on each successful load, so config updates made after init
        // still take effect.
        if (SdkManager.hasConfigKey("banner_click_refresh")) {
            this.refreshOnClick = SdkManager.getBooleanConfig("banner_click_refresh");
        }

        if (SdkManager.hasConfigKey("show_template_banner_close_btn")) {
            showCloseButton = SdkManager.getBooleanConfig("show_template_banner_close_btn");
        }

        if (SdkManager.hasConfigKey("banner_close_but_size")) {
            closeButtonSize = SdkManager.getIntConfig("banner_close_but_size");
        }

        if (SdkManager.hasConfigKey("banner_close_but_alpha")) {
            closeButtonAlpha = Float.valueOf(SdkManager.getStringConfig("banner_close_but_alpha"));
            closeButtonAlpha = (float) (closeButtonAlpha * 0.1);
        }

        // Placeholder holder, wrap-content at bottom center; the first successful load replaces
        // it.
        bannerContainer = new RelativeLayout(this.activity);
        layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerContainer.setLayoutParams(layoutParams);
        this.container.addView(bannerContainer);

        adLoader = new MaxNativeAdLoader(this.placementId, this.activity);
        adLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(final MaxAd ad) {
                applovinAd.reportAdImpressionRevenue(ad);
                adManager.reportAdDisplay();

                SdkManager.reportAdEventWithData(AdFormat.NATIVE_TEMPLATE_BANNER, AdEvent.SHOW_SUCCESS, new AdEventParams(placementId));
                SdkManager.reportAdEvent(AdFormat.BANNER, AdEvent.AD_ID_REQUEST_SUCCESS);
                SdkManager.reportAdShown(ConfigCodes.TEMPLATE_BANNER_SHOWN);
                SdkManager.reportAdShown(ConfigCodes.BANNER_SHOWN);
            }
        });
        adLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(MaxAd ad) {
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_TEMPLATE_BANNER, AdEvent.CLICK, new AdEventParams(placementId));
                SdkManager.reportAdShown(ConfigCodes.TEMPLATE_BANNER_CLICKED);
                if (refreshOnClick) {
                    refreshBanner();
                }
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_TEMPLATE_BANNER, AdEvent.REQUEST_FAIL, new AdEventParams(placementId, maxError.getCode(), maxError.getMessage()));
                SdkManager.reportAdShown(ConfigCodes.TEMPLATE_BANNER_LOAD_FAILED);
                // When the config flag is true and the manager's interstitial flag (set by
                // InterstitialNativeAd.showAd) is on, the fallback is skipped and only reported.
                // Otherwise the manager is asked to show the banner at the next position.
                if (SdkManager.hasConfigKey("is_interstital_hide_banner") && SdkManager.getBooleanConfig("is_interstital_hide_banner") && applovinAd.intersitialAdIsShow) {
                    SdkManager.reportAdShown(ConfigCodes.BANNER_HIDDEN_FOR_INTERSTITIAL);
                } else {
                    applovinAd.showBannerAdByConfigs(NativeTemplateBannerAd.this.position+1);
                }
            }

            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_TEMPLATE_BANNER, AdEvent.REQUEST_SUCCESS, new AdEventParams(placementId));
                SdkManager.reportAdShown(ConfigCodes.TEMPLATE_BANNER_LOADED);


                if (SdkManager.hasConfigKey("banner_click_refresh")) {
                    refreshOnClick = SdkManager.getBooleanConfig("banner_click_refresh");
                }

                if (SdkManager.hasConfigKey("show_template_banner_close_btn")) {
                    showCloseButton = SdkManager.getBooleanConfig("show_template_banner_close_btn");
                }

                if (SdkManager.hasConfigKey("banner_close_but_size")) {
                    closeButtonSize = SdkManager.getIntConfig("banner_close_but_size");
                }

                if (SdkManager.hasConfigKey("banner_close_but_alpha")) {
                    closeButtonAlpha = Float.valueOf(SdkManager.getStringConfig("banner_close_but_alpha"));
                    closeButtonAlpha = (float) (closeButtonAlpha * 0.1);
                }

                // Frees the prior ad before the new one takes its place, so only one ad stays
                // alive.
                if (previousAd != null) {
                    adLoader.destroy(previousAd);
                }

                previousAd = maxAd;
                currentAd = maxAd;

                // Emptying the old holder also detaches the reused closeButton; a View may have
                // only one parent, so adding it to the new holder while attached would throw.
                if (bannerContainer != null) {
                    if (bannerContainer.getChildCount() > 0) {
                        bannerContainer.removeAllViews();
                    }
                }

                // Removes the old holder from the outer container before a new one is added.
                if (container.getChildCount() > 0 || bannerContainer == null) {
                    container.removeAllViews();
                }
                bannerContainer = new RelativeLayout(NativeTemplateBannerAd.this.activity);

                // Style "max" gives a 300x200 dp banner; any other style gives 360x120 dp.
                if (applovinAd.location_banner_style.equals("max")) {
                    layoutParams = new RelativeLayout.LayoutParams(FloatingButtonLauncher.dpToPx(NativeTemplateBannerAd.this.activity, 300),FloatingButtonLauncher.dpToPx(NativeTemplateBannerAd.this.activity, 200));
                } else {
                    layoutParams = new RelativeLayout.LayoutParams(FloatingButtonLauncher.dpToPx(NativeTemplateBannerAd.this.activity, 360),FloatingButtonLauncher.dpToPx(NativeTemplateBannerAd.this.activity, 120));
                }

                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                container.addView(bannerContainer, layoutParams);

                bannerContainer.addView(maxNativeAdView);

                // Added after the ad view, so it is drawn on top of the ad.
                addCloseButton();
            }
        });
    }

    public void refreshBanner() {
        // A null loader means init has not run; then only a failure message is reported and
        // nothing loads.
        if (adLoader != null) {
            adLoader.loadAd();
            SdkManager.reportAdEventWithData(AdFormat.NATIVE_TEMPLATE_BANNER, AdEvent.REQUEST, new AdEventParams(placementId));
            SdkManager.reportAdShown(ConfigCodes.TEMPLATE_BANNER_REQUESTED);
        } else {
            SdkManager.reportAdShown("模版Banner初始化失败");
        }
    }

    public void show() {
        SdkManager.reportAdShown("进入展示模版Banner");
        if (container != null) {
            // Makes the container visible again in case it was hidden, then starts a fresh load.
            container.setVisibility(View.VISIBLE);
        }
        refreshBanner();
    }
}
