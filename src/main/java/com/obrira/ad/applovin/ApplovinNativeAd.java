package com.obrira.ad.applovin;

import android.app.Activity;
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
import com.obrira.jni.SdkManager;
import com.obrira.popup.FloatingButtonLauncher;

import org.json.JSONObject;

/**
 * Floating native icon ad on a MaxNativeAdLoader. At most one loaded ad is kept in currentAd and
 * is destroyed before the next one replaces it.
 */
public class ApplovinNativeAd {

    private Activity activity;
    private ApplovinAd applovinAd;
    private MaxAd currentAd = null;
    private MaxNativeAdLoader nativeAdLoader;
    private RelativeLayout adContainer;
    private RelativeLayout parentLayout;
    private boolean refreshOnClick = true;
    private String adUnitId = "";
    private int position = -1;
    private MaxNativeAdView nativeAdView = null;
    double topMargin = -1, leftMargin = -1, bottomMargin = -1, rightMargin = -1;
    private int designWidth = 1080, designHeight = 1920;
    private int screenWidth = 0, screenHeight = 0;

    // 关闭按钮样式配置，-1 表示未配置
    private int closeButtonSize = -1;
    private int closeDelayTime = -1;
    private float closeButtonAlpha = -1.0f;

    /**
     * Margins are given in design units (designWidth x designHeight) and scaled to screen pixels.
     * Example: top 100 on a 1920 design and a 2400 px screen gives 125 px. Top wins over bottom
     * and left wins over right; -1 means unset.
     */
    private RelativeLayout.LayoutParams buildLayoutParams(){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // 应用布局配置
        if (topMargin > -1) {
            params.topMargin = (int)(screenHeight * topMargin / designHeight);
        } else if (bottomMargin > -1) {
            // Only bottom alignment needs a parent rule, because top and left offsets count from
            // the default corner.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.bottomMargin = (int)(screenHeight * bottomMargin / designHeight);
        }

        if (leftMargin > -1) {
            params.leftMargin = (int)(screenWidth * leftMargin / designWidth);
        } else if (rightMargin > -1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // This divides before multiplying, unlike the other three margins, so it uses floating
            // point the whole way. Example: 90 / 1080 * 1440 gives 120.
            params.rightMargin = (int)(rightMargin / designWidth * screenWidth);
        }

        return params;
    }

    /**
     * Removes the icon and destroys the held ad, so a later load has none to destroy.
     */
    public void clear(){
        if(adContainer!=null && adContainer.getChildCount()>0) {
            adContainer.removeAllViews();
        }
        if (currentAd != null) {
            nativeAdLoader.destroy(currentAd);
            currentAd = null;
        }
    }

    /**
     * Must run before reloadAd or applyLayoutConfig, since both use the loader and the container
     * built here. rootLayout gets one new child container on every call.
     */
    public void init(ApplovinAd applovinAd,Activity activity, String adUnit, int currentPoint,
                     RelativeLayout rootLayout){
        position = currentPoint;
        adUnitId = adUnit;
        this.applovinAd = applovinAd;
        this.activity = activity;
        parentLayout = rootLayout;

        adContainer = new RelativeLayout(this.activity);
        parentLayout.addView(adContainer);
        // Clicking reloads the ad by default. A config key can turn this off.
        if(SdkManager.hasConfigKey("native_icon_click_refresh")){
            refreshOnClick = SdkManager.getBooleanConfig("native_icon_click_refresh");
        }

        // 获取屏幕尺寸
        screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = this.activity.getResources().getDisplayMetrics().heightPixels;

        // 初始化样式配置
        if (SdkManager.hasConfigKey("native_icon_close_but_size")) {
            closeButtonSize = SdkManager.getIntConfig("native_icon_close_but_size");
        }

        if (SdkManager.hasConfigKey("native_icon_close_but_alpha")) {
            closeButtonAlpha = Float.valueOf(SdkManager.getStringConfig("native_icon_close_but_alpha"));
            // The config value is scaled by 0.1, so "7" gives alpha 0.7. Values are expected in
            // the range 0 to 10.
            closeButtonAlpha = (float) (closeButtonAlpha * 0.1);
        }

        // 构造原生广告布局
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_icon_ad)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setIconImageViewId(R.id.icon_image_view)
            .build();
        nativeAdView = new MaxNativeAdView(binder, this.activity);

        nativeAdLoader = new MaxNativeAdLoader(this.adUnitId, this.activity);
        nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                applovinAd.reportAdImpressionRevenue(ad);
                applovinAd.reportAdDisplay();
            }
        });
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView loadedView, MaxAd ad) {
                // 清除旧广告
                if(currentAd != null) {
                    nativeAdLoader.destroy(currentAd);
                }

                currentAd = ad;

                if (adContainer != null && adContainer.getChildCount()>0) {
                    adContainer.removeAllViews();
                }

                // This line runs before the null check below, so a load before init would throw
                // here. The check does not guard it.
                adContainer.addView(loadedView);
                if (adContainer != null) {
                    // Layout params are applied again on every load, so margin changes take effect
                    // the next time an ad loads.
                    RelativeLayout.LayoutParams params = buildLayoutParams();
                    adContainer.setLayoutParams(params);
                }

                // 手动设置关闭按钮样式
                Button closeBtn = adContainer.findViewById(R.id.close_button);

                if (closeButtonSize > -1) {
                    closeBtn.getLayoutParams().width = FloatingButtonLauncher.dpToPx(activity,closeButtonSize);
                    closeBtn.getLayoutParams().height = FloatingButtonLauncher.dpToPx(activity,closeButtonSize);
                }

                if (closeButtonAlpha > -1.0f) {
                    adContainer.findViewById(R.id.close_layout).setAlpha(closeButtonAlpha);
                }

                // Closing only clears the view. No new load is started, so the icon stays hidden
                // until reloadAd is called.
                adContainer.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clear();
                    }
                });
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
                // On failure, control passes to the next waterfall slot, position + 1.
                applovinAd.showNativeFloatIcon(position+1);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                if(refreshOnClick){
                    reloadAd();
                }
            }
        });
    }

    public void reloadAd(){
        if(nativeAdView!=null){
            nativeAdLoader.loadAd(nativeAdView);
        }
    }

    /**
     * Parses JSON with winSizeWidth/winSizeHeight and left/right/top/bottom. A missing margin
     * resets to -1. Malformed JSON is ignored and keeps the previous values, but the layout is
     * still reapplied and a reload is still started.
     */
    public void applyLayoutConfig(String layoutConfig) {
        try {
            JSONObject jsonObject = new JSONObject(layoutConfig);
            if (jsonObject.has("winSizeWidth")) {
                designWidth = jsonObject.getInt("winSizeWidth");
            }
            if (jsonObject.has("winSizeHeight")) {
                designHeight = jsonObject.getInt("winSizeHeight");
            }
            if (jsonObject.has("left")) {
                leftMargin = jsonObject.getDouble("left");
            }else{
                leftMargin = -1;
            }
            if (jsonObject.has("right")) {
                rightMargin = jsonObject.getDouble("right");
            }else{
                rightMargin = -1;
            }
            if (jsonObject.has("top")) {
                topMargin = jsonObject.getDouble("top");
            }else{
                topMargin = -1;
            }
            if (jsonObject.has("bottom")) {
                bottomMargin = jsonObject.getDouble("bottom");
            }else{
                bottomMargin = -1;
            }
        }catch (Exception e){

        }

        if(adContainer!=null) {
            RelativeLayout.LayoutParams params = buildLayoutParams();
            adContainer.setLayoutParams(params);
        }

        reloadAd();
    }
}
