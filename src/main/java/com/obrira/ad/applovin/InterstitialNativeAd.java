/*
 * Loads one native ad through an AppLovin MAX native loader and presents it as an interstitial,
 * inside a centered container that is added to a root layout supplied by the caller. init must run
 * first. It builds the container, picks the portrait or landscape layout from the activity's
 * orientation at that moment, creates the view binder and loader, and installs the revenue and ad
 * listeners. requestNativeAd starts a load; a successful load stores the rendered view, marks the
 * ad ready, stamps loadTimestamp and hands this instance to the ApplovinAd manager, after which
 * showAd can put it on screen. checkReady reuses a loaded ad only while isCacheValid holds, and
 * closeAd tears the views down, destroys the ad and asks the manager to preload the next one.
 */
package com.obrira.ad.applovin;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.LayoutInflater;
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
import com.applovin.sdk.AppLovinSdk;
import com.obrira.R;
import com.obrira.popup.FloatingButtonLauncher;
import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.configs.ConfigCodes;
import com.obrira.jni.SdkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialNativeAd extends BaseInterstitialAd {

    /**
     * Holds the last loaded ad so that the next successful load can destroy it through the loader
     * before replacing it.
     */
    private MaxAd previousAd;
    /**
     * View rendered by the loader for the latest ad; showAd places it into adContainer.
     */
    private MaxNativeAdView loadedAdView;
    /**
     * Template view built from the binder in init. requestNativeAd passes it to loadAd, and no
     * load starts while it is still null.
     */
    private MaxNativeAdView nativeAdView;

    private boolean showPending = false;
    /**
     * Set true by a successful load and false by showAd; requestShow returns early while it is
     * true.
     */
    private Boolean isReady = false;
    private ApplovinAd adManager = null;
    Configuration configuration = null;
    int orientation = 0;
    /**
     * Starts as the negative layout constants, but showAd overwrites both fields with fixed dp
     * values before addCloseButton reads them.
     */
    private int adHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
    private int adWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
    private boolean showCloseButton = true;
    /**
     * A value of -1 or lower means addCloseButton falls back to 23 dp.
     */
    private int closeButtonSize = -1;
    private int closeButtonMargin = -1;
    private int closeButtonGravity = -1;
    private float closeButtonAlpha = -1;
    private boolean closeOnClick = true;
    private boolean hideBanner = false;
    private String placementId = "";
    private int position = -1;
    private MaxNativeAdLoader adLoader;
    private MaxAd currentAd2;
    private boolean showCloseIcon = false;
    private int loadCount = 0;
    private int lastCloseSize = -1;
    private Activity activity;
    private InterstitialNativeAd self = null;
    Handler handler = new Handler();
    private RelativeLayout adContainer, rootContainer;
    RelativeLayout closeContainer = null;
    /**
     * Wall-clock millis of the last successful load. The revenue callback resets it to 0, so
     * isCacheValid rejects an ad that has already been shown.
     */
    private long loadTimestamp =  0;


    /**
     * 添加关闭插屏广告的按钮
     */
    private void addCloseButton() {
        // A fresh close-button layout is inflated on every call; the outer closeContainer is what
        // persists between calls.
        RelativeLayout customView = (RelativeLayout)
                LayoutInflater.from(activity).inflate(R.layout.interstitial_close_button, null);
        Button close = customView.findViewById(R.id.close_button);

        // Example: with no size configured, csize is 23 and the button is 23x23 dp.
        int csize = closeButtonSize;
        if (csize <= -1) {
            csize = 23;
        }

        // The outer container is created only when the root does not have one yet. Its height is
        // adHeight plus twice the button size plus 10 dp (portrait default: 380 + 46 + 10 = 436
        // dp). Centering it over the equally centered ad leaves csize+5 dp above the ad, where the
        // top-aligned button sits.
        if (rootContainer.findViewById(R.id.close_container) == null) {
            closeContainer = new RelativeLayout(activity);
            closeContainer.setId(R.id.close_container);
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(FloatingButtonLauncher.dpToPx(activity, adWidth),
                    FloatingButtonLauncher.dpToPx(activity,  adHeight+(csize*2) + 10));
            closeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            rootContainer.addView(closeContainer, closeParams);
        }

        // Clears the previous button so that repeated shows do not stack buttons.
        closeContainer.removeAllViews();

        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(FloatingButtonLauncher.dpToPx(activity,  csize),
                FloatingButtonLauncher.dpToPx(activity,  csize));
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Only the exact value "right" moves the button to the right; any other value, or a
        // missing key, keeps it on the left.
        if (SdkManager.hasConfigKey("cp_but_style")) {
            String cpStyle = SdkManager.getStringConfig("cp_but_style");
            if (cpStyle.equals("right")) {
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        } else {
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        closeContainer.addView(customView, closeParams);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });
    }

    /**
     * Compares the ad's age in whole seconds with the allowed window. The window is the manager's
     * default unless the config key overrides it. Example: with a window of 100, an ad loaded
     * 100.9 s ago gives intervals 100, which is valid because the test is strictly greater than;
     * at 101 s it is invalid and reported.
     */
    private boolean isCacheValid() {
        long currentTimestamp = System.currentTimeMillis();
        long adCacheValidTime = adManager.defaultCacheAdValidateTime;
        if (SdkManager.hasConfigKey("bidding_interstitial_effective_time")) {
            adCacheValidTime = SdkManager.getIntConfig("bidding_interstitial_effective_time");
        }

        boolean isCacheValid = true;
        long intervals = (currentTimestamp - loadTimestamp) / 1000;
        if (intervals > adCacheValidTime) {
            isCacheValid = false;
            SdkManager.reportAdShown("BiddingDefaultInterstitial 超过了插屏有效期");
        }
        return isCacheValid;
    }


    @Override
    public void requestShow() {
        if (isReady) {
            return;
        }
        showPending = true;
        requestNativeAd();
    }

    @Override
    public void checkReady() {
        SdkManager.reportAdShown("原生插屏被调用了");
        if (isReady && isCacheValid()) {
            adManager.interstitialLoadSuccess(this);
            SdkManager.reportAdShown("原生插屏展示预加载的广告");
        } else {
            showPending = false;
            requestNativeAd();
        }
    }

    @Override
    public void showAd() {
        if (SdkManager.hasConfigKey("interstitial_click_close")) {
            closeOnClick = SdkManager.getBooleanConfig("interstitial_click_close");
        }

        if (SdkManager.hasConfigKey("interstitial_close_but_size")) {
            closeButtonSize = SdkManager.getIntConfig("interstitial_close_but_size");
        }

        if (SdkManager.hasConfigKey("is_interstital_hide_banner")) {
            hideBanner = SdkManager.getBooleanConfig("is_interstital_hide_banner");
        }

        // Clearing isReady allows the next requestShow to load again. The manager flag is also
        // read by NativeTemplateBannerAd when a banner load fails.
        isReady = false;
        adManager.intersitialAdIsShow = true;

        // Uses the orientation captured in init; a rotation after init is not seen here. Landscape
        // uses 315x288 dp, any other orientation 340x380 dp.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adWidth = 315;
            adHeight = 288;
        } else {
            adWidth = 340;
            adHeight = 380;
        }

        RelativeLayout.LayoutParams adContainerLayoutParams = new RelativeLayout.LayoutParams(FloatingButtonLauncher.dpToPx(activity,  adWidth), FloatingButtonLauncher.dpToPx(activity,  adHeight));
        adContainerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        adContainer.setLayoutParams(adContainerLayoutParams);

        // Removes whatever view an earlier show left behind before adding the current one.
        adContainer.removeAllViews();
        adContainer.addView(loadedAdView);

        if (showCloseIcon) {
            adContainer.findViewById(R.id.native_body).setVisibility(View.VISIBLE);
        }

        addCloseButton();
    }

    public void closeAd() {
        // Every step runs inside one try; an exception is printed and the steps after it,
        // including the preload, are skipped.
        try {
            adManager.intersitialAdIsShow = false;
            if (handler != null) {
                // Drops any runnables still queued on this handler.
                handler.removeCallbacksAndMessages(null);
            }
            if (adContainer != null) {
                if (adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }
            }
            if (currentAd2 != null) {
                adLoader.destroy(currentAd2);
            }

            if (closeContainer != null) {
                if (closeContainer.getChildCount() > 0) {
                    closeContainer.removeAllViews();
                }
            }

            // Requests the next ad right after closing, so a later checkReady may find one ready.
            adManager.preLoadIntersitialAdByConfigsV2();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void init(ApplovinAd applovinAd, Activity activity, String placementId, int position, RelativeLayout rootContainer) {
        // The anonymous load listener passes this reference to interstitialLoadSuccess.
        self = this;
        this.position = position;
        this.adManager = applovinAd;
        this.activity = activity;
        this.placementId = placementId;
        this.rootContainer = rootContainer;
        // Orientation is read once, and it decides both the layout resource below and the ad size
        // used in showAd.
        configuration = activity.getResources().getConfiguration();
        orientation = configuration.orientation;

        // Added to the root once, with wrap-content size; showAd replaces its params with fixed dp
        // sizes.
        adContainer = new RelativeLayout(this.activity);
        RelativeLayout.LayoutParams adContainerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adContainerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        adContainer.setLayoutParams(adContainerLayoutParams);
        this.rootContainer.addView(adContainer);

        int resId = R.layout.native_interstitial_portrait;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resId = R.layout.native_interstitial_landscape;
        }
        // Maps each asset slot of the ad to a view id; the chosen layout is expected to define all
        // of these ids.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(resId)
                .setTitleTextViewId(R.id.native_title)
                .setMediaContentViewGroupId(R.id.native_media)
                .setCallToActionButtonId(R.id.native_cta)
                .setOptionsContentViewGroupId(R.id.native_options)
                .setBodyTextViewId(R.id.native_body)
                .setIconImageViewId(R.id.native_icon)
                .setAdvertiserTextViewId(R.id.native_advertiser)
                .build();

        nativeAdView = new MaxNativeAdView(binder, this.activity);

        adLoader = new MaxNativeAdLoader(this.placementId, this.activity);
        adLoader.setCustomData(applovinAd.getAdYwInfo());

        adLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(final MaxAd ad) {
                double revenueValue = ad.getRevenue();
                applovinAd.reportAdImpressionRevenue(ad);

                adManager.reportAdDisplay();
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_INTERSTITIAL, AdEvent.SHOW_SUCCESS, new AdEventParams(placementId));
                SdkManager.reportAdEvent(AdFormat.INTERSTITIAL, AdEvent.AD_ID_REQUEST_SUCCESS);
                SdkManager.reportAdShown(ConfigCodes.NATIVE_INTERSTITIAL_SHOWN);
                SdkManager.reportAdShown(ConfigCodes.INTERSTITIAL_SHOWN);

                // Lowercasing makes the "bidding" and "exchange" match case-insensitive; only
                // those networks get the revenue log line.
                String networkName = ad.getNetworkName().toLowerCase();
                String logData = "广告展示价值-native_interstitial-" + networkName + "-" + ApplovinAd.doubleTransitionString(revenueValue, 8);

                if (networkName.contains("bidding") || networkName.contains("exchange")) {
                    applovinAd.reportRevenue(logData);
                }

                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("country", AppLovinSdk.getInstance(InterstitialNativeAd.this.activity).getConfiguration().getCountryCode());
                    jsonObject.put("network_name", ad.getNetworkName());
                    jsonObject.put("adunit_id", ad.getAdUnitId());
                    jsonObject.put("adunit_format", ad.getFormat().getLabel());
                    jsonObject.put("placement", ad.getPlacement());
                    jsonObject.put("creative_id", ad.getCreativeId());
                    jsonObject.put("revenue", ad.getRevenue());
                } catch (JSONException e) {

                }

                adManager.updateNativeInterAdShowCount();
                // A zero timestamp makes isCacheValid fail, because the interval becomes the full
                // epoch time in seconds.
                loadTimestamp =  0;
            }
        });
        adLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(MaxAd ad) {
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_INTERSTITIAL, AdEvent.CLICK, new AdEventParams(placementId));
                SdkManager.reportAdShown(ConfigCodes.NATIVE_INTERSTITIAL_CLICKED);
                applovinAd.updateNativeInterAdClickCount();
                // closeOnClick defaults to true and may be overridden by config in showAd.
                if (closeOnClick) {
                    closeAd();
                }
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
                // Only reports the failure; isReady and the stored view are left as they were, and
                // no retry starts here.
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_INTERSTITIAL, AdEvent.REQUEST_FAIL, new AdEventParams(placementId, maxError.getCode(), maxError.getMessage()));
                SdkManager.reportAdShown(ConfigCodes.NATIVE_INTERSTITIAL_LOAD_FAILED);
            }

            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                // Only one loaded ad is kept: the old one is destroyed before the new one is
                // recorded.
                if (previousAd != null) {
                    adLoader.destroy(previousAd);
                }
                currentAd = maxAd;
                loadedAdView = maxNativeAdView;
                previousAd = maxAd;

                SdkManager.reportAdEventWithData(AdFormat.NATIVE_INTERSTITIAL, AdEvent.REQUEST_SUCCESS, new AdEventParams(placementId));
                isReady = true;
                if (showPending) {
                }
                SdkManager.reportAdShown(ConfigCodes.NATIVE_INTERSTITIAL_LOADED);
                 SdkManager.reportAdShown(ConfigCodes.INTERSTITIAL_LOADED);
                loadTimestamp = System.currentTimeMillis();
                // Runs on every successful load, whether the load came from checkReady,
                // requestShow or a preload.
                applovinAd.interstitialLoadSuccess(self);
            }
        });
    }

    public void requestNativeAd() {
        // The request events are sent before the null check, so they are reported even when init
        // has not built the view and no load starts.
        SdkManager.reportAdShown(ConfigCodes.NATIVE_INTERSTITIAL_REQUESTED);
        SdkManager.reportAdEventWithData(AdFormat.NATIVE_INTERSTITIAL, AdEvent.REQUEST, new AdEventParams(placementId));
        if (nativeAdView != null) {
            adLoader.loadAd(nativeAdView);
        }
    }
}
