/*
 * Drives one AppLovin MAX rewarded-video unit: start checks that the MAX SDK is initialised, then
 * setUpAd creates the ad, attaches revenue and event listeners and schedules a delayed preload.
 * The preloadOnly flag is shared by every path and decides whether a finished load is shown at
 * once or only kept ready, and whether a failed load is reported to the app or retried with
 * backoff. showRewardedAd either shows a ready ad or starts a load with a 3-second failure timer.
 * The MAX callbacks report analytics codes and reward results through SdkManager and the
 * ApplovinAd listeners.
 */
package com.obrira.ad.applovin;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.configs.ConfigCodes;
import com.obrira.jni.SdkManager;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplovinRewardVideo implements MaxRewardedAdListener {
    private String adUnitId;
    private ApplovinAd applovinAd;
    private Activity activity;
    private boolean hasStarted = false;

    private MaxRewardedAd rewardedAd;
    private boolean rewarded = false;

    /**
     * True means any load in flight was started in the background; onAdLoaded then leaves the ad
     * unshown, and onAdLoadFailed retries instead of reporting the failure to the app.
     */
    private boolean preloadOnly = false;  // 是否只是预加载用
    private Handler preloadHandler = new Handler();
    /**
     * Reset to zero by onAdLoaded; it sets the backoff exponent in onAdLoadFailed.
     */
    private int retryCount;  // 预加载重试次数
    /**
     * Holds only the 3-second failure timer from showRewardedAd, so clearing all its callbacks
     * cancels just that timer.
     */
    private Handler timeoutHandler = new Handler();  // 请求超时处理

    public ApplovinRewardVideo(){
    }

    public void start(final Activity activity, final ApplovinAd applovinAd, final String adId) {
        this.activity = activity;
        this.applovinAd = applovinAd;
        adUnitId = adId;

        // Returning here leaves rewardedAd null, so a later showRewardedAd goes to its else branch
        // and runs setUpAd then.
        if(!applovinAd.maxSdkInit) {
            // applovin sdk广告初始化未完成
            SdkManager.reportAdShown(ConfigCodes.code147);
            return;
        }

        setUpAd();
    }

    private void setUpAd() {
        rewardedAd = MaxRewardedAd.getInstance( adUnitId, activity );
        rewardedAd.setListener(this);
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                double revenue = ad.getRevenue();
                applovinAd.reportAdImpressionRevenue(ad);

                // Lower-casing lets the "bidding"/"exchange" checks match whatever case the
                // network name uses. The event name also carries the revenue as an 8-place string.
                String network = ad.getNetworkName().toLowerCase();
                String eventName = "广告展示价值-reward_video-" + network + "-" + ApplovinAd.doubleTransitionString(revenue, 8);
                if(network.contains("bidding") || network.contains("exchange")) {
                    applovinAd.reportRevenue(eventName);
                }

            }
        });

        // The preload delay defaults to 25 s. A configured 1.5 becomes Math.round(1500.0) = 1500
        // ms. A configured 0 passes the > -1 check and preloads almost at once.
        double delaySeconds = 25;
        if( SdkManager.hasConfigKey("reward_video_preload_time") &&
                SdkManager.getDoubleConfig("reward_video_preload_time") > -1 ) {
            delaySeconds = SdkManager.getDoubleConfig("reward_video_preload_time");
        }
        preloadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reloadIfNotReady();
            }
        }, Math.round(delaySeconds * 1000));
    }

    public void loadRewardedAd() {
        // Cancels the pending setUpAd preload so it cannot start a second request. Nulling the
        // handler makes later calls skip this step.
        if( preloadHandler != null ) {
            preloadHandler.removeCallbacksAndMessages(null);
            preloadHandler = null;
        }

        if(rewardedAd != null) {
            rewardedAd.loadAd();
            SdkManager.reportAdEvent(AdFormat.REWARD_VIDEO, AdEvent.REQUEST);
            SdkManager.reportAdShown(ConfigCodes.code34);
        }else {
            // Reached when rewardedAd was never created, for example when start returned early.
            applovinAd._iAdListeners.reportFailure("Video", "No video ads");
        }
    }

    /**
     * Loads only when nothing is ready, so a ready ad is never replaced. Any load started here is
     * marked as a preload.
     */
    public void reloadIfNotReady() {
        if( rewardedAd != null ) {
            if( !rewardedAd.isReady() ) {
                preloadOnly = true;
                loadRewardedAd();
            }
        }
    }

    public void showRewardedAd() {
        // A show was requested, so the next successful load should be displayed, not just kept
        // ready.
        preloadOnly = false;

        if( rewardedAd != null ) {
            if ( rewardedAd.isReady() ) {
                // Passes the same unit id plus the info from getAdYwInfo as the placement and
                // custom data.
                rewardedAd.showAd( adUnitId, applovinAd.getAdYwInfo() );
            } else {
                // 先去下载
                loadRewardedAd();

                // 监听是否请求失败
                timeoutHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 3000 ms after the load starts unless onAdLoaded or a non-preload
                        // onAdLoadFailed has cleared timeoutHandler.
                        applovinAd._iAdListeners.reportFailure("Video", "Reward Video Ad Load Fail !");
                        preloadOnly = true;  // 避免下载成功后又展示
                    }
                }, 3000);
            }
        }else {
            // No ad object exists yet: create it for next time and report failure for this request
            // right away.
            SdkManager.reportAdShown(ConfigCodes.code148);
            setUpAd();
            applovinAd._iAdListeners.reportFailure("Video", "No video ads");
        }
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        // Any success ends the backoff, so the next failure waits only 2 s again.
        retryCount = 0;
        if( !preloadOnly ) {
            timeoutHandler.removeCallbacksAndMessages(null);
            // The timer is cleared first so a load that arrives in time is not also reported as a
            // failure.
            rewardedAd.showAd(adUnitId, applovinAd.getAdYwInfo());
        }

        SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.REQUEST_SUCCESS,
                new AdEventParams(adUnitId));
        SdkManager.reportAdShown(ConfigCodes.code36);
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.REQUEST_FAIL,
                new AdEventParams(this.adUnitId, error.getCode(), error.getMessage()));
        SdkManager.reportAdShown(ConfigCodes.code35);

        // Failures of user-requested loads go to the app listener. Failures of preloads are
        // retried quietly, and only when the preload time config is above zero.
        if( !preloadOnly ) {
            timeoutHandler.removeCallbacksAndMessages(null);  // this failure is the one reported
            applovinAd._iAdListeners.reportFailure("Video", "No video ads");
            SdkManager.reportAdShown(ConfigCodes.code17);
        }else {
            // 重新取消息
            if( SdkManager.hasConfigKey("reward_video_preload_time") &&
                    SdkManager.getDoubleConfig("reward_video_preload_time") > 0 ) {
                retryCount++;
                // The delay doubles up to a cap: retryCount 1 gives 2 s, 3 gives 8 s, and 7 or
                // more gives 2^6 = 64 s.
                long delay = (long) Math.pow(2, Math.min(6, retryCount));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reloadIfNotReady();
                    }
                }, TimeUnit.SECONDS.toMillis(delay));
            }
        }
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.SHOW_FAIL,
                new AdEventParams(adUnitId, error.getCode(), error.getMessage()));

        // Failure to display is reported to the app right away, then a reload is attempted if the
        // preload config is positive.
        applovinAd._iAdListeners.reportFailure("Video", "No video ads");

        // 重新取消息
        if( SdkManager.hasConfigKey("reward_video_preload_time") &&
                SdkManager.getDoubleConfig("reward_video_preload_time") > 0 ) {
            reloadIfNotReady();
        }

        SdkManager.reportAdShown(ConfigCodes.code37);
        SdkManager.reportAdShown(ConfigCodes.code17);
        SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.REQUEST,
                new AdEventParams(adUnitId));
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        rewarded = false;  // each video earns its own reward
        // If any put throws JSONException, none of the show-success reports below run.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("country", AppLovinSdk.getInstance(activity).getConfiguration().getCountryCode());
            jsonObject.put("network_name", ad.getNetworkName());
            jsonObject.put("adunit_id", ad.getAdUnitId());
            jsonObject.put("adunit_format", ad.getFormat().getLabel());
            jsonObject.put("placement", ad.getPlacement());
            jsonObject.put("creative_id", ad.getCreativeId());
            jsonObject.put("revenue", ad.getRevenue());

            SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.SHOW_SUCCESS,
                    new AdEventParams(adUnitId));
            SdkManager.reportAdEvent(AdFormat.REWARD_VIDEO, AdEvent.AD_ID_REQUEST_SUCCESS);
            SdkManager.reportAdShown(ConfigCodes.code38);
            SdkManager.reportAdShown(ConfigCodes.code16);
            applovinAd.reportAdDisplay();
        } catch (JSONException e) {

        }
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        // 重新取消息
        if( SdkManager.hasConfigKey("reward_video_preload_time") &&
                SdkManager.getDoubleConfig("reward_video_preload_time") > 0 ) {
            // Once the ad is closed, the next one is preloaded, provided the preload time config
            // is above zero.
            reloadIfNotReady();
        }
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.CLICK,
                new AdEventParams(adUnitId));
        SdkManager.reportAdShown(ConfigCodes.code39);
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad) {
        SdkManager.reportAdShown(ConfigCodes.code149);
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad) {
        // 说明广告完成播放了，但是否能拿到奖励呢？
        Handler handler = new Handler();
        // Waits 200 ms so an onUserRewarded that arrives just after completion can still set
        // rewarded before the check runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if( !rewarded ) {
                    SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.REWARD_FAIL,
                            new AdEventParams(adUnitId));
                    SdkManager.reportAdShown(ConfigCodes.code150);

                    applovinAd._iAdListeners.reportFailure("Video", "The video ad is not finished and cannot be rewarded！");
                }
            }
        }, 200);
    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        // Cleared in onAdDisplayed, so the check after completion sees this video's reward only.
        rewarded = true;

        SdkManager.reportAdEventWithData(AdFormat.REWARD_VIDEO, AdEvent.REWARD_SUCCESS,
                new AdEventParams(adUnitId));
        SdkManager.reportAdShown(ConfigCodes.code41);
        // Reward success is passed to the app listener through reportError with the "Video" tag.
        applovinAd._iAdListeners.reportError("Video");
    }
}
