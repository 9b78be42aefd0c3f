/*
 * Wraps one AppLovin MAX banner view for a single placement: init builds the view and a container
 * inside the caller's layout, loadOrShowCached either requests a new ad or reuses a still-fresh
 * one, and show places the view on screen. Load results arrive through the listener callbacks,
 * which store the ad, its size and a timestamp and hand control back to ApplovinAd through
 * biddingBannerLoaded. The timestamp in loadTime is the shared cache state: zero means nothing
 * usable, a display resets it to zero, and isCacheValid compares its age against a configurable
 * lifetime. init must run before the other methods, since they use the view, container and
 * ApplovinAd it sets.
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
 * Bidding Banner 广告适配器
 * 负责处理 MAX Bidding Banner 广告的加载、展示和缓存管理
 */
public class BiddingBannerAd implements MaxAdViewAdListener {
    private Activity activity;
    /**
     * Set once by init; show empties parentLayout of every child each time before re-adding the
     * container.
     */
    private RelativeLayout parentLayout;
    private RelativeLayout adContainer;
    /**
     * Replaced by each updateLayoutParams call, and show passes the newest instance when it
     * re-adds the container.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private ApplovinAd applovinAd;
    private MaxAdView adView = null;
    private String placementId = "";
    private int slotIndex = -1;
    
    private int pendingVisibility = 0;
    private int pendingGravity = -1;
    
    // 广告加载状态
    public MaxAd loadedAd = null;
    int orientation = Configuration.ORIENTATION_PORTRAIT;
    Configuration configuration;
    /**
     * Zero means no cached ad: it stays zero until onAdLoaded stamps it and goes back to zero in
     * onAdDisplayed.
     */
    private long loadTime = 0;  // 加载成功时间戳（单位：毫秒）
    
    // 尺寸配置（dp）
    int maxHeightDp = 70;
    /**
     * Clamp bounds in dp for updateLayoutParams; the two maxima can be replaced from config once
     * an ad size is known, and the override then stays in the field for later calls.
     */
    int maxWidthDp = 420;
    int minHeightDp = 30;
    int minWidthDp = 300;
    
    // 广告尺寸
    AppLovinSdkUtils.Size adSize;
    
    /**
     * 检查缓存是否在有效期内
     * @return true 表示缓存有效，false 表示已过期
     */
    private boolean isCacheValid() {
        // 获取当前时间（毫秒）
        long currentTime = System.currentTimeMillis();
        
        // 获取有效期配置（秒）
        long defaultCacheValidSeconds = applovinAd.defaultCacheAdValidateTime;
        // A config value, when present, replaces the ApplovinAd default; both are in seconds.
        long validTimeSeconds = defaultCacheValidSeconds;
        if (SdkManager.hasConfigKey("bidding_banner_effective_time")) {
            validTimeSeconds = SdkManager.getIntConfig("bidding_banner_effective_time");
        }
        
        // 计算缓存时间差（秒）
        long cacheAgeSeconds = (currentTime - loadTime) / 1000;
        
        // 判断是否超过有效期
        if (cacheAgeSeconds > validTimeSeconds) {
            // Ages are truncated to whole seconds, so with a 120 s limit a load 120,999 ms ago
            // counts as 120 s and stays valid, while 121,000 ms counts as 121 s and lands here.
            SdkManager.reportAdShown(ConfigCodes.code158);
            return false;
        }
        
        return true;
    }

    /**
     * 获取已加载的广告对象
     * @return 广告对象，如果缓存无效或未加载则返回 null
     */
    public MaxAd getLoadedAd() {
        // 首先判断缓存状态
        if (loadTime == 0) {
            // Zero means never loaded or already displayed, so there is nothing cached to hand
            // out.
            return null;
        }
        if(!isCacheValid()){
            return null;
        }
        return loadedAd;
    }
    
    /**
     * Takes the banner out of its container and pauses auto refresh; the MaxAdView itself is kept,
     * so loadAd can still be called afterwards.
     */
    public void destroy() {
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        if(adView != null){
            adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            adView.stopAutoRefresh();
        }
    }

    /**
     * Must run first: it creates the MaxAdView for the placement, attaches custom data from
     * ApplovinAd, and adds an empty container at the bottom centre of the given layout, 55 dp tall
     * and wrapping its width, before any ad exists.
     */
    public void init(ApplovinAd applovinAd, Activity activity, String placementId, int slotIndex, RelativeLayout relativeLayout) {
        this.placementId = placementId;
        this.slotIndex = slotIndex;
        adView = new MaxAdView(placementId, activity);
        adView.setCustomData(applovinAd.getAdYwInfo());
        this.parentLayout = relativeLayout;
        adContainer = new RelativeLayout(activity);
        this.activity = activity;
        layoutParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            FloatingButtonLauncher.dpToPx(this.activity, 55.0F)
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The container joins the parent now; show later clears the parent and re-adds it with
        // recomputed params.
        relativeLayout.addView(adContainer, layoutParams);

        this.applovinAd = applovinAd;
        this.adView.setListener(this);
        this.adView.setRevenueListener(new MaxAdRevenueListener() {
            /** 收益监听. */
            @Override
            public void onAdRevenuePaid(final MaxAd ad) {
                //展示收益
                double revenue = ad.getRevenue();
                // Every impression's revenue is reported; the formatted message below is sent only
                // for networks whose lowercased name contains bidding or exchange.
                applovinAd.reportAdImpressionRevenue(ad);
                String networkName = ad.getNetworkName().toLowerCase();
                String message = "广告展示价值-banner-" + networkName + "-" + ApplovinAd.doubleTransitionString(revenue,8);
                if (networkName.contains("bidding") || networkName.contains("exchange")) {
                    applovinAd.reportRevenue(message);
                }

            }
        });
        // The view fills the container width at the height from the banner_height resource; show
        // adjusts its gravity before adding it.
        int adHeight = this.activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        adView.setLayoutParams(new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            adHeight
        ));
    }

    /**
     * 请求新的 Banner 广告，并暂停自动刷新
     */	

    public void loadAd() {
        // With no view, meaning init has not run, only a failure code is reported.
        if (adView != null){
            adView.setExtraParameter("adaptive_banner", "true");
            adView.loadAd();
            // Auto refresh is stopped right after the request, so the view does not swap creatives
            // on its own and new ads come only from further loadAd calls; the extra parameter is
            // set first, as in destroy.
            adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            adView.stopAutoRefresh();
            SdkManager.reportAdEventWithData(AdFormat.BANNER, AdEvent.REQUEST, new AdEventParams(placementId));
            SdkManager.reportAdShown(ConfigCodes.code71);
        } else {
            SdkManager.reportAdShown(ConfigCodes.code155);
        }
    }


    /**
     * 更新布局参数
     * 根据屏幕方向、广告配置和对齐方式设置广告容器的位置和尺寸
     */
    public void updateLayoutParams() {
        // Re-read on every call so orientation follows the current configuration.
        configuration = activity.getResources().getConfiguration();
        orientation = configuration.orientation;
        // Defaults used until an ad has loaded: 50 dp high, and either the configured banner width
        // or WRAP_CONTENT, which is -2 and is therefore raised to the 300 dp minimum below.
        int adHeight = 50;
        int adWidth = applovinAd._cur_banner_width>0?applovinAd._cur_banner_width:ViewGroup.LayoutParams.WRAP_CONTENT;
        
        // Once onAdLoaded has stored a size it replaces the defaults, and only then are the
        // configured maxima picked up.
        if (adSize != null) {
            adHeight = adSize.getHeight();
            adWidth = adSize.getWidth();
            if (SdkManager.hasConfigKey("default_banner_max_height")) {
                maxHeightDp = SdkManager.getIntConfig("default_banner_max_height");
            }
            if (SdkManager.hasConfigKey("default_banner_max_width")) {
                maxWidthDp = SdkManager.getIntConfig("default_banner_max_width");
            }
        }
        // Clamp to the dp bounds: with the default limits a 320x50 ad passes unchanged, while a
        // 728x90 ad becomes 420x70.
        if(adHeight>maxHeightDp){
            adHeight = maxHeightDp;
        }else if(adHeight<minHeightDp){
            adHeight = minHeightDp;
        }
        if(adWidth>maxWidthDp){
            adWidth = maxWidthDp;
        }else if(adWidth<minWidthDp){
             adWidth = minWidthDp;
        }
        // Both dimensions are dp values converted to pixels here; after clamping they are always
        // positive.
        layoutParams = new RelativeLayout.LayoutParams(
                FloatingButtonLauncher.dpToPx(activity, adWidth),
                FloatingButtonLauncher.dpToPx(activity, adHeight)
        );

        // An alignment matching none of the cases adds no rules, so the container sits at the
        // parent's top-left, offset only by the margins.
        switch (applovinAd._cur_banner_algin) {
            case "bottom_right":
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case "bottom_center":
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case "top_center":
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case "top_left":
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case "bottom_left":
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case "top_right":
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
        }
        // Margins come from ApplovinAd in dp and apply on top of the chosen alignment.
        layoutParams.setMargins(
                FloatingButtonLauncher.dpToPx(activity, applovinAd._cur_banner_marginLeft),
                FloatingButtonLauncher.dpToPx(activity, applovinAd._cur_banner_marginTop),
                FloatingButtonLauncher.dpToPx(activity, applovinAd._cur_banner_marginRight),
                FloatingButtonLauncher.dpToPx(activity, applovinAd._cur_banner_marginBottom)
        );
        adContainer.setLayoutParams(layoutParams);
    }

    /**
     * Entry point for a show request: it recomputes the layout, then requests a new ad when
     * nothing is cached or the cache expired, and otherwise reports the cached ad as ready through
     * biddingBannerLoaded without a new request.
     */
    public void loadOrShowCached() {
        SdkManager.reportAdShown(ConfigCodes.code156);
        updateLayoutParams();
        
        // 尚未加载过，直接请求
        if (loadTime == 0) {
            loadAd();
            return;
        }
        if(!isCacheValid()){
            SdkManager.reportAdShown(ConfigCodes.code158);
            loadAd();
        }else{
            SdkManager.reportAdShown(ConfigCodes.code159);
            applovinAd.biddingBannerLoaded();
        }
    }

    /**
     * Puts the loaded banner on screen: the parent is emptied and given the container again with
     * fresh layout params, then the view is centred at the bottom of the container and added to
     * it.
     */
    public void show() {
        if (parentLayout != null) {
            this.parentLayout.setVisibility(View.VISIBLE);
        }
        // Any earlier container or other child is removed, so afterwards the parent holds only
        // this container.
        if (this.parentLayout.getChildCount() > 0) {
            this.parentLayout.removeAllViews();
        }
        updateLayoutParams();
        parentLayout.addView(adContainer,layoutParams);

        // The view may still sit in the container from an earlier show; removing it first avoids
        // adding a view that already has a parent, which Android rejects with an exception.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        // Which branch runs depends on the layout params type the view holds at this point; both
        // centre it horizontally at the bottom.
        if (adView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) adView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ((RelativeLayout.LayoutParams) adView.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
            adView.setLayoutParams(adView.getLayoutParams());
        } else if (adView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) adView.getLayoutParams()).gravity = Gravity.CENTER | Gravity.BOTTOM;
            adView.setLayoutParams(adView.getLayoutParams());
        }
        adContainer.addView(adView);
        adContainer.setVisibility(View.VISIBLE);
        SdkManager.reportAdEventWithData(AdFormat.BANNER, AdEvent.REQUEST_SUCCESS, new AdEventParams(placementId));
        SdkManager.reportAdShown(ConfigCodes.code73);
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    /**
     * Stores the ad, its load time and its size; the size drives the next updateLayoutParams call.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        loadedAd = ad;
        loadTime = System.currentTimeMillis();  // 记录时间戳（毫秒）
        adSize = ad.getSize();
        applovinAd.biddingBannerLoaded();

    }

    /**
     * Marks the banner as shown and sends the display reports.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
        applovinAd.bannerIsShow = true;
        JSONObject jsonObject = new JSONObject();
        try {
            AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(activity);
            jsonObject.put("country", appLovinSdk.getConfiguration().getCountryCode());
            jsonObject.put("network_name", ad.getNetworkName());
            jsonObject.put("adunit_id", ad.getAdUnitId());
            jsonObject.put("adunit_format", ad.getFormat().getLabel());
            jsonObject.put("placement", ad.getPlacement());
            jsonObject.put("creative_id", ad.getCreativeId());
            jsonObject.put("revenue", ad.getRevenue());
        } catch (JSONException e) {
        }
        SdkManager.reportAdEvent(AdFormat.BANNER, AdEvent.AD_ID_REQUEST_SUCCESS);
        SdkManager.reportAdEventWithData(AdFormat.BANNER, AdEvent.SHOW_SUCCESS, new AdEventParams(placementId));
        SdkManager.reportAdShown(ConfigCodes.code75);
        
        SdkManager.reportAdShown(ConfigCodes.code8);
        applovinAd.reportAdDisplay();
        // Clearing the timestamp consumes the cache: getLoadedAd then returns null and the next
        // loadOrShowCached requests a fresh ad.
        loadTime = 0;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Only the shown flag changes; the cache timestamp is left as it is.
        applovinAd.bannerIsShow = false;

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        SdkManager.reportAdEventWithData(AdFormat.BANNER, AdEvent.CLICK, new AdEventParams(placementId));
        SdkManager.reportAdShown(ConfigCodes.code76);
    }

    /**
     * Only reported; no retry is scheduled here and any earlier cached state is left untouched.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        SdkManager.reportAdEventWithData(AdFormat.BANNER, AdEvent.REQUEST_FAIL, new AdEventParams(placementId, error.getCode(), error.getMessage()));
        SdkManager.reportAdShown(ConfigCodes.code72);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        SdkManager.reportAdShown(ConfigCodes.code74);
        SdkManager.reportAdEventWithData(AdFormat.BANNER, AdEvent.SHOW_FAIL, new AdEventParams(placementId, error.getCode(), error.getMessage()));
    }
}
