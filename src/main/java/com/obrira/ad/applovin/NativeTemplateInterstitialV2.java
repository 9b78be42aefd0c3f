/*
 * Native ad interstitial built on BaseInterstitialAd. It loads through an AppLovin MAX native ad
 * loader and shows the ad in a centered 400 x 300 dp panel inside a caller-supplied
 * RelativeLayout. init must run first to read config, build the panel and register listeners. A
 * load marks the ad ready and notifies ApplovinAd through interstitialLoadSuccess; ApplovinAd then
 * drives showAd. adReady blocks new requests until showAd consumes the ad. Closing clears the
 * panel, flags ApplovinAd that no interstitial is showing and asks it to preload again.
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
import com.applovin.sdk.AppLovinSdk;
import com.obrira.R;
import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.configs.ConfigCodes;
import com.obrira.jni.SdkManager;
import com.obrira.popup.FloatingButtonLauncher;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeTemplateInterstitialV2 extends BaseInterstitialAd {
    private String tag = "NativeTemplateInterstitialAd";

    private MaxNativeAdLoader nativeAdLoader;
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
    /**
     * The ad from the latest successful load. It is destroyed when the next ad arrives, so the
     * loader holds at most one.
     */
    private MaxAd previousAd;
    private MaxAd loadedAd;

    public boolean reloadPending = false;
    /**
     * Set by onNativeAdLoaded and cleared only by showAd. While it is true, loadAd issues no
     * request, so at most one ad waits unshown.
     */
    private Boolean adReady = false;
    private String placement = "";
    private int index = -1;
    private int closeButtonSize = 18;
    private int closeButtonOffset = -1;
    private float closeButtonAlpha = 1;
    private boolean closeButtonEnabled = true; // 是否展示关闭按钮
    private boolean hideBanner = false;
    /**
     * Set in init so the anonymous load listener can hand this instance to
     * interstitialLoadSuccess.
     */
    private NativeTemplateInterstitialV2 self = null;

    /**
     * The button is built once and reused, so size and alpha apply only on the first build, even
     * though each load rereads them from config. closeButtonEnabled is checked on every call.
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
     * When an ad is already ready this does nothing. Otherwise it sets reloadPending and requests
     * an ad, and its arrival is reported through interstitialLoadSuccess.
     */
    @Override
    public void requestShow(){
        if(adReady){
            return;
        }
        this.reloadPending = true;
        this.loadAd();
    }

    /**
     * With an ad ready, success is reported to ApplovinAd at once. Otherwise a load is started and
     * onNativeAdLoaded reports it later.
     */
    @Override
    public void checkReady() {
        if(container != null){
            container.setVisibility(View.VISIBLE);
        }
        if(this.adReady){
            applovinAd.interstitialLoadSuccess(this);
        }else{
            this.reloadPending = false;
            this.loadAd();
        }
    }

    /**
     * Puts the ready ad on screen. A View can have only one parent, so adContainer, first added by
     * init, is detached from container before addView; otherwise addView throws
     * IllegalStateException.
     */
    @Override
    public void showAd()
    {
        // Clearing this consumes the ready ad and lets the next loadAd request again.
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
        addCloseButton();
    }

    /**
     * Called from the close button. It tells ApplovinAd the interstitial is gone, empties the
     * container and starts the next preload.
     */
    public void onCloseClicked()
    {
        applovinAd.intersitialAdIsShow = false;
        if ( container != null ) {
            if ( container.getChildCount() > 0 ) {
                container.removeAllViews();
            }
        }

        if ( loadedAd != null && previousAd != null) {
            nativeAdLoader.destroy( previousAd );
        }
        // Preloading starts as soon as the panel closes, so the next interstitial can be ready
        // before it is requested.
        applovinAd.preLoadIntersitialAdByConfigsV2();
    }

    public void init(final ApplovinAd applovinAd,
                     Activity activity,
                     String placementId,
                     int index,
                     RelativeLayout container)
    {
        this.self = this;

        this.index = index;
        this.applovinAd = applovinAd;
        this.activity = activity;
        this.placement = placementId;
        this.container = container;
        this.configuration = this.activity.getResources().getConfiguration();
        this.orientation = this.configuration.orientation;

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
            // The config string holds tenths: "5" gives 0.5 alpha. A non-numeric value makes
            // Float.valueOf throw NumberFormatException.
            this.closeButtonAlpha = Float.valueOf(SdkManager.getStringConfig("interstitial_close_but_alpha"));
            this.closeButtonAlpha = (float) (0.1 * this.closeButtonAlpha);
        }

        adContainer = new RelativeLayout(this.activity);

        // The same params are passed again by showAd when it re-adds adContainer.
        layoutParams = new RelativeLayout.LayoutParams(FloatingButtonLauncher.dpToPx(this.activity, 400.0F), FloatingButtonLauncher.dpToPx(this.activity, 300.0F));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        adContainer.setLayoutParams(layoutParams);

        this.container.addView(adContainer);

        nativeAdLoader = new MaxNativeAdLoader(this.placement, this.activity);
        // Revenue paid is treated as the display event. Impression revenue, display and
        // show-success codes are all reported here.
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

                // jo is built but not sent anywhere in this method.
                JSONObject jo = new JSONObject();
                // A JSONException from put is swallowed, which leaves jo holding only the keys
                // written before it.
                try {
                    jo.put("country", AppLovinSdk.getInstance(activity).getConfiguration().getCountryCode());
                    jo.put("network_name", ad.getNetworkName());
                    jo.put("adunit_id", ad.getAdUnitId());
                    jo.put("adunit_format", ad.getFormat().getLabel());
                    jo.put("placement", ad.getPlacement());
                    jo.put("creative_id", ad.getCreativeId());
                    jo.put("revenue", ad.getRevenue());
                } catch (JSONException ignore) {
                }
            }
        });

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener()
        {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad)
            {
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_TEMPLATE_INTERSTITIAL, AdEvent.REQUEST_SUCCESS, new AdEventParams(placement));
                SdkManager.reportAdShown(ConfigCodes.requestSuccessCode);

                // Config is read again on each load, so changes made after init apply to the next
                // display. The button's size and alpha still apply only if it has not been built
                // yet.
                if(SdkManager.hasConfigKey("show_template_interstitial_close_btn")){
                    closeButtonEnabled = SdkManager.getBooleanConfig("show_template_interstitial_close_btn");
                }

                if(SdkManager.hasConfigKey("interstitial_close_but_size")){
                    closeButtonSize = SdkManager.getIntConfig("interstitial_close_but_size");
                }

                if(SdkManager.hasConfigKey("is_interstital_hide_banner")){
                    hideBanner = SdkManager.getBooleanConfig("is_interstital_hide_banner");
                }

                if(SdkManager.hasConfigKey("interstitial_close_but_alpha")){
                    closeButtonAlpha = Float.valueOf(SdkManager.getStringConfig("interstitial_close_but_alpha"));
                    closeButtonAlpha = (float) (0.1 * closeButtonAlpha);
                }

                // currentAd is not declared here, so it comes from BaseInterstitialAd.
                currentAd = ad;

                // previousAd is destroyed before it is replaced, so only the newest ad stays alive
                // in the loader.
                if ( previousAd != null )
                {
                    nativeAdLoader.destroy( previousAd );
                }
                previousAd = ad;
                // Set ad view to display ad.
                NativeTemplateInterstitialV2.this.nativeAdView = nativeAdView;
                // Marked ready before ApplovinAd is notified, so a checkReady or showAd made
                // during that call sees the ad.
                NativeTemplateInterstitialV2.this.adReady = true;

                SdkManager.reportAdShown(ConfigCodes.loadSuccessCode);

                applovinAd.interstitialLoadSuccess(self);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
            {
                // Failures are only reported here. adReady stays false, so a later loadAd can
                // retry.
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_TEMPLATE_INTERSTITIAL, AdEvent.REQUEST_FAIL, new AdEventParams(placement, error.getCode(), error.getMessage()));
                SdkManager.reportAdShown(ConfigCodes.requestFailCode);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad)
            {
                SdkManager.reportAdEventWithData(AdFormat.NATIVE_TEMPLATE_INTERSTITIAL, AdEvent.CLICK, new AdEventParams(placement));
                SdkManager.reportAdShown(ConfigCodes.clickCode);
            }
        });
    }


    public void loadAd()
    {
        // Skipped before init, while nativeAdLoader is null, and while an unshown ad is ready.
        if (nativeAdLoader != null && !adReady)
        {
            nativeAdLoader.loadAd();
            SdkManager.reportAdShown(ConfigCodes.requestCode);
            SdkManager.reportAdEventWithData(AdFormat.NATIVE_TEMPLATE_INTERSTITIAL, AdEvent.REQUEST, new AdEventParams(placement));
        }
    }
}
