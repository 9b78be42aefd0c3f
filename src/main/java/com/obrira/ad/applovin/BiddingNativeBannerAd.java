/*
 * Manages one MAX native ad rendered as a banner from the native_banner_ad layout. init adds an
 * empty container to the caller's layout, and loadWithSize recomputes the layout and either
 * requests an ad through loadAd or, while a loaded ad is still fresh, reports it ready through
 * biddingBannerLoaded. onNativeAdLoaded destroys the previously loaded ad, stores the new one and
 * stamps loadTime, and bindNativeView, which needs a loaded ad, places the populated view in the
 * container with an optional close button. The revenue callback doubles as the display signal: it
 * marks the banner shown and clears loadTime, so the next request loads again.
 */
package com.obrira.ad.applovin;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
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
 * Native Ad.
 */

public class BiddingNativeBannerAd extends MaxNativeAdListener implements MaxAdRevenueListener {

    private String logTag = "BiddingNativeBannerAd";
    private boolean refreshPending = false;
    private ApplovinAd applovinAd = null;
    private Activity activity;
    Configuration configuration = null;
    private RelativeLayout parentContainer;
    private RelativeLayout adContainer;
    int orientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * Starting size for init's container: WRAP_CONTENT and MATCH_PARENT are negative, so they are
     * passed through instead of being converted from dp.
     */
    private int adHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int adWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    RelativeLayout.LayoutParams layoutParams;
    /**
     * Defaults for the close button and click refresh; bindNativeView replaces each from config
     * when its key exists.
     */
    private boolean showCloseButton = true;
    private int closeButtonSize = -1;
    private int unusedIntA = -1;
    private int unusedIntB = -1;
    private float aspectRatio = -1;
    private boolean refreshOnClick = true;
    /**
     * Ad shown by the current view; the next successful load destroys it and takes its place.
     */
    public MaxAd loadedAd;
    private MaxAd loadingAd;
    /**
     * Created on the first loadAd and reused, so every ad it loaded can be destroyed through it.
     */
    private MaxNativeAdLoader adLoader;
    private String placementId = "";
    private int slotIndex = -1;
    private MaxNativeAdView adView = null;
    private boolean isLoading = false;
    private int loadState = 0;
    private int lastErrorCode = -1;
    /**
     * dp bounds for updateLayoutParams: height is clamped both ways, while the width minimum
     * applies only in landscape.
     */
    int maxHeightDp = 100;
    int maxWidthDp = 450;
    int minHeightDp = 60;
    int minWidthDp = 300;
    /**
     * Zero means nothing cached: set by onNativeAdLoaded and cleared by onAdRevenuePaid.
     */
    private long loadTime = 0;  // 加载成功时间戳（单位：毫秒）

    /**
     * 检查缓存是否在有效期内
     * @return true 表示缓存有效，false 表示已过期
     */
    private boolean isCacheValid() {
        // 获取当前时间（毫秒）
        long currentTime = System.currentTimeMillis();
        
        // 获取有效期配置（秒）
        long defaultCacheValidSeconds = applovinAd.defaultCacheAdValidateTime;
        // The config key is the same one the other bidding banner reads, so when it is set both
        // kinds share one lifetime.
        long validTimeSeconds = defaultCacheValidSeconds;
        if (SdkManager.hasConfigKey("bidding_banner_effective_time")) {
            validTimeSeconds = SdkManager.getIntConfig("bidding_banner_effective_time");
        }
        
        // 计算缓存时间差（秒）
        long cacheAgeSeconds = (currentTime - loadTime) / 1000;
        
        // 判断是否超过有效期
        if (cacheAgeSeconds > validTimeSeconds) {
            // Ages are whole seconds: with a 60 s limit an ad loaded 60.9 s ago still counts as
            // valid, while one loaded 61 s ago ends up here.
            SdkManager.reportAdShown("BiddingNativeBannerAd 超过了Banner有效期");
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
            // Zero means never loaded or already shown.
            return null;
        }
        if(!isCacheValid()){
            return null;
        }
        return loadedAd;
    }

    /**
     * Removes every child of the parent layout, which takes the container and native view off
     * screen; the close button also calls this.
     */
    public void destroy() {
        if (parentContainer != null && parentContainer.getChildCount() > 0) {
            parentContainer.removeAllViews();
        }
        if(loadingAd != null){
            adLoader.destroy(loadingAd);
        }
    }

    /**
     * Must run before the other methods: it records the inputs, reads the orientation once, and
     * adds an empty container at the parent's bottom centre sized by the current adWidth and
     * adHeight.
     */
    public void init(ApplovinAd applovinAd, Activity activity, String placementId, int slotIndex, RelativeLayout relativeLayout) {
        this.slotIndex = slotIndex;
        this.applovinAd = applovinAd;
        this.activity = activity;
        this.placementId = placementId;
        this.parentContainer = relativeLayout;
        configuration = activity.getResources().getConfiguration();
        orientation = configuration.orientation;
        adContainer = new RelativeLayout(this.activity);
        layoutParams = new RelativeLayout.LayoutParams(
                adWidth > 0 ? FloatingButtonLauncher.dpToPx(this.activity, adWidth) : adWidth,
                adHeight > 0 ? FloatingButtonLauncher.dpToPx(this.activity, adHeight) : adHeight
        );

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adContainer.setLayoutParams(layoutParams);
        parentContainer.addView(adContainer);
    }

    public void loadAd() {
        // Maps the layout's view ids to the ad's assets so the loader can fill the view.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_banner_ad)
                .setTitleTextViewId(R.id.native_title)
                .setMediaContentViewGroupId(R.id.native_media_view)
                .setCallToActionButtonId(R.id.native_cta)
                .setOptionsContentViewGroupId(R.id.native_options_view)
                .setBodyTextViewId(R.id.native_body)
                .setIconImageViewId(R.id.native_icon)
                .setAdvertiserTextViewId(R.id.native_advertiser)
                .build();
        // Each load builds a new view. The loader is built on the first load and kept, so the
        // previous ad is destroyed through the loader that loaded it.
        adView = new MaxNativeAdView(binder, activity);

        if (adLoader == null) adLoader = new MaxNativeAdLoader(placementId, activity);
        // Custom data and both listeners are set again on every load, so the reused loader always
        // reports back to this instance.
        adLoader.setCustomData(applovinAd.getAdYwInfo());
        adLoader.setRevenueListener(this);
        adLoader.setNativeAdListener(this);
        if (adView != null) {
            // The request is asynchronous; results come back through onNativeAdLoaded or
            // onNativeAdLoadFailed.
            adLoader.loadAd(adView);
            SdkManager.reportAdEventWithData(AdFormat.NATIVE_BANNER, AdEvent.REQUEST, new AdEventParams(placementId));
            SdkManager.reportAdShown(ConfigCodes.code95);
        } else {
            SdkManager.reportAdShown(ConfigCodes.code160);
        }
    }

    public void updateLayoutParams() {
        // A configured width of zero or less becomes MATCH_PARENT (-1); it stays -1 in portrait,
        // where the minimum is skipped, but in landscape it is raised to 300 dp.
        int maxWidth = applovinAd._cur_banner_width>0?applovinAd._cur_banner_width:ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is clamped to 60..100 dp, so a configured 50 becomes 60 and 120 becomes 100.
        int maxHeight = applovinAd._cur_banner_height;
        if(maxHeight>maxHeightDp){
            maxHeight = maxHeightDp;
        }else if(maxHeight<minHeightDp){
            maxHeight = minHeightDp;
        }
        if(maxWidth>maxWidthDp){
            maxWidth = maxWidthDp;
        }else if(maxWidth<minWidthDp && orientation == Configuration.ORIENTATION_LANDSCAPE){
            maxWidth = minWidthDp;
        }
        // A negative width passes through as MATCH_PARENT; the height is always a positive dp
        // value converted to pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                maxWidth > 0 ? FloatingButtonLauncher.dpToPx(activity, maxWidth) : maxWidth,
                FloatingButtonLauncher.dpToPx(activity, maxHeight)
        );
        // An unmatched alignment adds no rules, leaving the container at the parent's top-left
        // plus margins.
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
        layoutParams.setMargins(
                FloatingButtonLauncher.dpToPx(activity, applovinAd._cur_banner_marginLeft),
                FloatingButtonLauncher.dpToPx(activity, applovinAd._cur_banner_marginTop),
                FloatingButtonLauncher.dpToPx(activity, applovinAd._cur_banner_marginRight),
                FloatingButtonLauncher.dpToPx(activity, applovinAd._cur_banner_marginBottom)
        );
        // bindNativeView re-adds the container without params of its own, so these are the ones it
        // keeps.
        adContainer.setLayoutParams(layoutParams);
    }

    /**
     * Entry point for a show request: makes the parent visible, recomputes the layout, then
     * requests an ad when nothing is cached or the cache expired, and otherwise reports the cached
     * ad ready through biddingBannerLoaded.
     */
    public void loadWithSize(int width, int height) {
        SdkManager.reportAdShown(ConfigCodes.code156);
        this.adWidth = width;
        this.adHeight = height;
        this.refreshPending = false;
        if (parentContainer != null) {
            this.parentContainer.setVisibility(View.VISIBLE);
        }
        
        updateLayoutParams();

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
     * Needs a loaded ad: it reads the network name from loadedAd and looks up views inside adView,
     * so it must follow onNativeAdLoaded.
     */
    public void bindNativeView() {
        // Config overrides are read on every bind, so a changed value takes effect on the next
        // bind.
        if (SdkManager.hasConfigKey("show_native_ad_close_btn")) {
            this.showCloseButton = SdkManager.getBooleanConfig("show_native_ad_close_btn");
        }
        if (SdkManager.hasConfigKey("banner_close_but_size")) {
            this.closeButtonSize = SdkManager.getIntConfig("banner_close_but_size");
        }
        if (SdkManager.hasConfigKey("banner_click_refresh")) {
            this.refreshOnClick = SdkManager.getBooleanConfig("banner_click_refresh");
        }

        // The container is emptied first and the parent next, so the old native view and any other
        // child of the parent are detached before re-adding.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        if (parentContainer.getChildCount() > 0 || adContainer == null) {
            parentContainer.removeAllViews();
        }

        updateLayoutParams();
        parentContainer.addView(adContainer);

        if (adView != null) {
            adContainer.addView(adView);
        }
        // A media group the ad left empty is hidden so it takes no space in the layout.
        if (((ViewGroup) adView.findViewById(R.id.native_media_view)).getChildCount() == 0) {
            adView.findViewById(R.id.native_media_view).setVisibility(View.GONE);
        }

        // For one network, matched by a substring of its lowercased name, the icon is forced
        // visible.
        if (loadedAd.getNetworkName().toLowerCase().contains("yandex")) {
            adView.findViewById(R.id.native_icon).setVisibility(View.VISIBLE);
        }
        View titleView = adView.findViewById(R.id.native_title);
        // A TextView set to marquee ellipsizing only scrolls while selected, so the title is
        // selected here.
        titleView.setSelected(true);
        if (showCloseButton) {
            // The close views are looked up inside the container, so they come from the inflated
            // native layout.
            RelativeLayout closeButton = adContainer.findViewById(R.id.native_close_layout);
            // A configured size of 0 or more is applied as a square in dp; -1 keeps the layout's
            // own size.
            if (closeButtonSize > -1) {
                closeButton.getLayoutParams().width = FloatingButtonLauncher.dpToPx(activity, closeButtonSize);
                closeButton.getLayoutParams().height = FloatingButtonLauncher.dpToPx(activity, closeButtonSize);
            }
            adContainer.findViewById(R.id.native_close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing removes all views from the parent; nothing is reloaded here.
                    destroy();
                }
            });
        } else {
            adContainer.findViewById(R.id.native_close_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Serves as the display signal: marks the banner shown, reports revenue and display, and
     * clears loadTime so the shown ad is not handed out again from the cache.
     */
    @Override
    public void onAdRevenuePaid(final MaxAd ad) {
        //标记 banner 已展示
        applovinAd.bannerIsShow = true;
        applovinAd.reportAdImpressionRevenue(ad);
        applovinAd.reportAdDisplay();

        SdkManager.reportAdEventWithData(AdFormat.NATIVE_BANNER, AdEvent.SHOW_SUCCESS, new AdEventParams(placementId));
        SdkManager.reportAdEvent(AdFormat.BANNER, AdEvent.AD_ID_REQUEST_SUCCESS);
        SdkManager.reportAdShown(ConfigCodes.code99);
        SdkManager.reportAdShown(ConfigCodes.code8);

        loadTime = 0;
    }

    /**
     * With click refresh on, which is the default, a click starts a new request at once; the
     * clicked ad is destroyed when its replacement loads.
     */
    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        SdkManager.reportAdEventWithData(AdFormat.NATIVE_BANNER, AdEvent.CLICK, new AdEventParams(placementId));
        SdkManager.reportAdShown(ConfigCodes.code100);
        if (refreshOnClick) {
            SdkManager.reportAdShown("原生Banner点击之后刷新广告");
            loadAd();
        }
    }

    /**
     * Only reported; loadedAd and loadTime keep any earlier cached ad.
     */
    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        SdkManager.reportAdEventWithData(AdFormat.NATIVE_BANNER, AdEvent.REQUEST_FAIL, new AdEventParams(placementId, error.getCode(), error.getMessage()));
        SdkManager.reportAdShown(ConfigCodes.code96);
    }

    /**
     * The previous ad is destroyed before being replaced, so at most one loaded ad is held; then
     * the load time is stamped and ApplovinAd is told an ad is ready.
     */
    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        SdkManager.reportAdEventWithData(AdFormat.NATIVE_BANNER, AdEvent.REQUEST_SUCCESS, new AdEventParams(placementId));
        SdkManager.reportAdShown(ConfigCodes.code97);
        //销毁之前缓存的广告
        if (loadedAd != null) {
            adLoader.destroy(loadedAd);
        }
        this.loadedAd = ad;
        loadTime = System.currentTimeMillis();  // 记录时间戳（毫秒）
        applovinAd.biddingBannerLoaded();
    }
}
