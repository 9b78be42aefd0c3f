/*
 * Runs a splash screen and an optional app-open ad side by side, and starts the main activity
 * through SdkManager once both are done. The timer side ends either through SdkManager's
 * welcome-page callback for Unity engines, or otherwise through a fade-in, a 500 ms pause and
 * fadeOutSplash; either way it sets timerDone. The ad side ends when the ad is hidden, fails to
 * load or fails to display, or at once when no splash_pos_id is configured; each of these sets
 * adDone. One handler carries both the fade message and the 3000 ms ad check.
 */
package com.obrira.ad.applovin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.unity.dn.w;
import com.obrira.R;
import com.obrira.ads.JsonCallback;
import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.configs.ConfigCodes;
import com.obrira.jni.SdkManager;

import org.json.JSONObject;

public class SplashAdShowActivity extends Activity implements MaxAdListener {
    private MaxAppOpenAd appOpenAd;
    public String logTag = "ApplovinAd";
    private Activity activity;
    private AppOpenManager appOpenManager = null;

    View splashView;
    String placementId = "";
    /**
     * These flags are set only to true and never cleared; the timer side sets timerDone, and
     * onCreate or the ad callbacks set adDone.
     */
    boolean adDone = false;
    boolean timerDone = false;
    boolean adLoaded = false;
    boolean mainStarted = false;
    /**
     * Created on the thread that builds the activity, so its messages and the delayed ad check run
     * there; any message it receives starts the fade-out.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            fadeOutSplash(splashView);
        }
    };
    private void fadeIn(View view) {
        view.animate().alpha(1f).setDuration(2000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                handler.sendEmptyMessageDelayed(0, 500);
            }
        });
    }

    private void fadeOutSplash(View view){
        if (view != null) {
            view.animate().alpha(0f).setDuration(1500).setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {

                    super.onAnimationEnd(animation);

                }
            });
        }
        // timerDone is set when the fade-out starts, not when it ends, so the main activity can
        // open while the 1500 ms fade is still running.
        timerDone = true;
        tryProceed();
        // SPLASH_PAGE is reported here a second time; onCreate already reported it once.
        SdkManager.reportAdShown(ConfigCodes.SPLASH_PAGE);
    }

    private void tryProceed() {
        // Both sides call this, so whichever finishes second starts the main activity, once.
        if(adDone && timerDone && !mainStarted) {
            mainStarted = true;
            SdkManager.startMainActivity(activity);
        }
    }

    private void showSplash(){
        // Called only on the non-Unity path after setContentView, since splash_view must be in the
        // inflated layout.
        splashView = findViewById(R.id.splash_view);
        splashView.setAlpha(0.0f);
        splashView.setVisibility(View.VISIBLE);
        fadeIn(splashView);
    }

    private void waitForConfig(){

        // The timer side waits for this callback; the result object is not read.
        SdkManager.showWelcomePage(this, 3, new JsonCallback() {
            @Override
            public void onResult(JSONObject jsonObject) {
                timerDone = true;
                tryProceed();
                SdkManager.reportAdShown(ConfigCodes.SPLASH_PAGE);
            }
        });
    }
    public void showAppOpenAd() {
        // Reached only from the 3000 ms check; if the SDK is not initialized yet it returns, and
        // progress then depends on the callbacks of the first load.
        if (appOpenAd == null || !AppLovinSdk.getInstance(this).isInitialized()) {
            return;
        }

        if (appOpenAd.isReady()) {
            appOpenAd.showAd();
        } else {
            appOpenAd.loadAd();
        }
    }
    @Override
    public void onAdClicked(MaxAd ad) {
        SdkManager.reportAdEventWithData(AdFormat.SPLASH,
                AdEvent.CLICK, new AdEventParams(placementId));
        SdkManager.reportAdShown(ConfigCodes.SPLASH_CLICK);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        SdkManager.reportAdEventWithData(AdFormat.SPLASH,
                AdEvent.SHOW_FAIL,new AdEventParams(placementId));
        SdkManager.reportAdShown(ConfigCodes.SPLASH_SHOW_FAIL);
        // Reloads, then lets the flow continue without the ad.
        appOpenAd.loadAd();
        adDone = true;
        tryProceed();
    }

    /**
     * Showing does not set adDone; the flow continues only when the ad is hidden or fails to
     * display.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
        SdkManager.reportAdEventWithData(AdFormat.SPLASH,
                AdEvent.SHOW_SUCCESS,new AdEventParams(placementId));
        SdkManager.reportAdShown(ConfigCodes.SPLASH_SHOW_SUCCESS);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        adDone = true;
        tryProceed();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        SdkManager.reportAdEventWithData(AdFormat.SPLASH,
                AdEvent.REQUEST_FAIL,new AdEventParams(placementId));
        SdkManager.reportAdShown(ConfigCodes.SPLASH_REQUEST_FAIL);
        adDone = true;
        tryProceed();


    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        SdkManager.reportAdEventWithData(AdFormat.SPLASH,
                AdEvent.REQUEST_SUCCESS,new AdEventParams(placementId));
        SdkManager.reportAdShown(ConfigCodes.SPLASH_REQUEST_SUCCESS);
        // The ad is shown as soon as it loads. The delayed call below is a second chance only for a
        // load that has not answered by then.
        adLoaded = true;
        appOpenAd.showAd();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        w.r(this);
        super.onCreate(savedInstanceState);
        activity = this;
        SdkManager.reportAdShown(ConfigCodes.SPLASH_PAGE);
        String engineType = SdkManager.getSdkConfig().engineType;
        // engineType must be non-null here; any engine name containing unity, in any letter case,
        // takes the config-wait path without setting a layout.
        boolean isUnity = engineType.toLowerCase().contains("unity");
        if(isUnity){
            waitForConfig();
        }else{

            String packName = getPackageName();
            // Packages whose name starts with this prefix get the alternate splash layout.
            if (packName.startsWith("com.ywgs")) {
                setContentView(R.layout.activity_splash_alt);
            }else{
                setContentView(R.layout.activity_splash);
            }
            showSplash();
        }
        game.sdk.bridge.SdkBridge.hideNavbar(activity);
        // From API 28, lets the window draw into short-edge display cutouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // Without splash_pos_id there is no ad, so adDone is set and only the timer side is
        // awaited.
        if(SdkManager.hasConfigKey("splash_pos_id")){

            placementId = SdkManager.getStringConfig("splash_pos_id");

            appOpenAd = new MaxAppOpenAd(placementId, this);
            appOpenAd.setListener(this);
            appOpenAd.loadAd();
            // After 3000 ms, if no load has answered yet, shows the ad if it is ready or starts
            // another load.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!adLoaded && !adDone) {
                        showAppOpenAd();
                    }
                }
            }, 3000);
        }else{
            adDone = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending fade message and the 3000 ms check, so neither runs after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (appOpenAd != null) {
            appOpenAd.destroy();
        }
        super.onDestroy();
    }


}
