/*
 * Loads a native ad through an AppLovin MAX native ad loader and shows it as a centered 400 x 300
 * dp panel inside a caller-supplied RelativeLayout, with an optional close button at its top-left.
 * init must run first: it reads config overrides, builds the panel and registers the revenue and
 * load listeners, and until then loadAd does nothing. reloadAd preloads and holds the result,
 * while show either displays a held ad or loads one and displays it when it arrives. A failed load
 * hands control back to ApplovinAd at config index + 1, and closing restarts preloading from index
 * 0.
 */
package com.obrira.ad.applovin;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.obrira.R;
import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.configs.ConfigCodes;
import com.obrira.jni.SdkManager;
import com.obrira.popup.FloatingButtonLauncher;

public class NativeTemplateInterstitial extends MaxNativeAdListener
{
    private String tag = "NativeTemplateInterstitialAd";

    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd loadedAd;
    MaxNativeAdView nativeAdView;
    ImageView closeButton;
    private Activity activity;
    RelativeLayout.LayoutParams layoutParams;
    private ApplovinAd applovinAd = null;
    Configuration configuration = null;
    private RelativeLayout container;
    private RelativeLayout adContainer;
    int orientation = 0;
    private int defaultHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int defaultWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private MaxAd ad;
    /**
     * Default true; init overrides it with the banner_click_refresh config key, and when true each
     * ad click starts a new load.
     */
    private boolean refreshOnClick = true;
    /**
     * Read when a load finishes. When true, the ad is held and adReady is set. When false, it is
     * displayed at once. On failure, the flag chooses between preloading and showing the next
     * config entry.
     */
    public boolean reloadPending = false;
    /**
     * True only while a loaded ad waits for show; showAd clears it.
     */
    private Boolean adReady = false;
    private String placement = "";
    /**
     * Position of this placement in ApplovinAd's config list; a failed load passes index + 1 on.
     */
    private int index = -1;
    private int closeButtonSize = 18;
    private int closeButtonOffset = -1;
    private float closeButtonAlpha = 1;
    private boolean closeButtonEnabled = true; // 是否展示关闭按钮
    private boolean hideBanner = false;

    /**
     * The button is built once and reused, so its size and alpha are fixed on the first call.
     * showAd's removeAllViews on adContainer detaches it, which lets this method add it again on
     * every show.
     */
    private void addCloseButton()
    {
        if(!this.closeButtonEnabled){
            return;
        }

        if(closeButton == null)
        {
            closeButton = new ImageView(activity);
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FloatingButtonLauncher.dpToPx(activity, this.closeButtonSize), FloatingButtonLauncher.dpToPx(activity, this.closeButtonSize));

            closeButton.setImageResource(R.drawable.close_btn);
            params.topMargin  = FloatingButtonLauncher.dpToPx(activity, 2.0F);
            params.leftMargin = FloatingButtonLauncher.dpToPx(activity, 2.0F);
            params.addRule( RelativeLayout.ALIGN_PARENT_TOP );
            params.addRule( RelativeLayout.ALIGN_PARENT_LEFT );

            closeButton.setAlpha(this.closeButtonAlpha);
            closeButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View view)
                {
                    onCloseClicked();
                }
            });
            closeButton.setLayoutParams(params);
        }
        adContainer.addView(closeButton);
    }

    /**
     * Rebuilds the panel for the ad held in nativeAdView. A View can have only one parent, so
     * adContainer, first added by init, must be detached from container before it is added again.
     * Otherwise addView throws IllegalStateException.
     */
    private void showAd()
    {
        this.adReady = false;

        if(adContainer != null){
            if ( adContainer.getChildCount() > 0 ) {
                adContainer.removeAllViews();
            }
        }
        if ( container.getChildCount() > 0 || adContainer == null) {
            container.removeAllViews();
        }

        container.addView(adContainer, layoutParams);

        adContainer.addView(nativeAdView);
        // Records the ad now on screen; onCloseClicked checks it before destroying.
        ad = loadedAd;
        addCloseButton();
    }

    /**
     * Clears everything from container, destroys the loaded ad, then asks ApplovinAd to preload
     * again from the first config entry.
     */
    public void onCloseClicked()
    {
        if ( container != null ) {
            if ( container.getChildCount() > 0 ) {
                container.removeAllViews();
            }
        }

        // ad is the one showAd put on screen; closing frees it.
        if ( ad != null && loadedAd != null) {
            nativeAdLoader.destroy( loadedAd );
        }
        applovinAd.preLoadIntersitialAdByConfigs(0);
    }

    public void init(final ApplovinAd applovinAd,
                     Activity activity,
                     String placementId,
                     int index,
                     RelativeLayout container)
    {
        this.index = index;
        this.applovinAd = applovinAd;
        this.activity = activity;
        this.placement = placementId;
        this.container = container;
        // Read once here, so orientation reflects the configuration at init time only.
        this.configuration = this.activity.getResources().getConfiguration();
        this.orientation = this.configuration.orientation;

        if(SdkManager.hasConfigKey("banner_click_refresh")){
            this.refreshOnClick = SdkManager.getBooleanConfig("banner_click_refresh");
        }

        if(SdkManager.hasConfigKey("show_template_interstitial_close_btn")){
            this.closeButtonEnabled = SdkManager.getBooleanConfig("show_template_interstitial_close_btn");
        }

        if(SdkManager.hasConfigKey("interstitial_close_but_size")){
            this.closeButtonSize = SdkManager.getIntConfig("interstitial_close_but_size");
        }

        if(SdkManager.hasConfigKey("is_interstital_hide_banner")){
            this.hideBanner = SdkManager.getBooleanConfig("is_interstital_hide_banner");
        }

        if(SdkManager.hasConfigKey("interstitial_close_but_alpha")){
            // The config value is a string in tenths: "7" becomes 7.0 and then 0.7 alpha. A
            // non-numeric string makes Float.valueOf throw NumberFormatException out of init.
            this.closeButtonAlpha = Float.valueOf(SdkManager.getStringConfig("interstitial_close_but_alpha"));
            this.closeButtonAlpha = (float) (0.1 * this.closeButtonAlpha);
        }

        adContainer = new RelativeLayout(this.activity);

        // The same params object is reused by showAd when it re-adds adContainer.
        layoutParams = new RelativeLayout.LayoutParams(FloatingButtonLauncher.dpToPx(this.activity, 400.0F), FloatingButtonLauncher.dpToPx(this.activity, 300.0F));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        adContainer.setLayoutParams(layoutParams);

        // The empty panel is placed before any ad loads; showAd later detaches it and adds it
        // again.
        this.container.addView(adContainer);

        nativeAdLoader = new MaxNativeAdLoader(this.placement, this.activity);
        // The revenue callback acts as the display signal, so all show-success events are reported
        // from here and not from showAd.
        nativeAdLoader.setRevenueListener(new MaxAdRevenueListener()
        {
            @Override
            public void onAdRevenuePaid(final MaxAd ad)
            {
                applovinAd.reportAdImpressionRevenue(ad);
                applovinAd.reportAdDisplay();

                SdkManager.reportAdEvent(AdFormat.INTERSTITIAL, AdEvent.AD_ID_REQUEST_SUCCESS);
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_TEMPLATE_INTERSTITIAL, AdEvent.SHOW_SUCCESS, new AdEventParams(placement));
                SdkManager.reportAdShown(ConfigCodes.showSuccessCode);
                SdkManager.reportAdShown(ConfigCodes.revenuePaidCode);
            }
        });

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener()
        {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad)
            {
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_TEMPLATE_INTERSTITIAL, AdEvent.REQUEST_SUCCESS, new AdEventParams(placement));
                SdkManager.reportAdShown(ConfigCodes.requestSuccessCode);


                // Only one ad is kept per loader: the previous one is destroyed before it is
                // replaced.
                if ( loadedAd != null )
                {
                    nativeAdLoader.destroy( loadedAd );
                }

                loadedAd        = ad;

                // Set ad view to display ad.
                NativeTemplateInterstitial.this.nativeAdView = nativeAdView;
                // A preload (reloadAd) only marks the ad ready, and show displays it later. A
                // direct load from show or a click displays it now.
                if(reloadPending)
                {
                    adReady = true;
                }
                else
                {
                    showAd();
                }
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
            {
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_TEMPLATE_INTERSTITIAL, AdEvent.REQUEST_FAIL, new AdEventParams(placement, error.getCode(), error.getMessage()));
                SdkManager.reportAdShown(ConfigCodes.requestFailCode);

                // Falls through to the next config entry. A preload stays a preload, and a show
                // request tries to show the next one.
                if(reloadPending)
                {
                    applovinAd.preLoadIntersitialAdByConfigs(index + 1);
                }
                else
                {
                    applovinAd.showIntersitialAdByConfigs(index + 1);
                }
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad)
            {
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_TEMPLATE_INTERSTITIAL, AdEvent.CLICK, new AdEventParams(placement));
                SdkManager.reportAdShown(ConfigCodes.clickCode);

                // A click triggers a new load with reloadPending unchanged; show() cleared it, so
                // the new ad replaces the one on screen at once.
                if ( refreshOnClick )
                {
                    // Load a new Native ad to display
                    loadAd();
                }
            }
        });
    }


    public void loadAd()
    {
        // nativeAdLoader is null until init runs, so calls made before init are ignored, and no
        // request event is reported for them.
        if (nativeAdLoader != null)
        {
            nativeAdLoader.loadAd();
            SdkManager.reportAdShown(ConfigCodes.requestCode);
            SdkManager.reportAdEventWithData(AdFormat.NATIVE_TEMPLATE_INTERSTITIAL, AdEvent.REQUEST, new AdEventParams(placement));
        }
    }

    /**
     * Preload: the result is held until show, because reloadPending is set before the request.
     */
    public void reloadAd()
    {
        this.reloadPending = true;
        this.loadAd();
    }


    /**
     * Makes the container visible, then shows the held ad or requests one that displays on
     * arrival.
     */
    public void show(){
        if(container != null){
            container.setVisibility(View.VISIBLE);
        }
        if(adReady){
            this.reloadPending = false;  // on screen now: a click's reload replaces it
            showAd();
        }else{
            // Cleared so the pending load displays the ad as soon as it arrives.
            this.reloadPending = false;
            this.loadAd();
        }
    }
}
