/*
 * Owns one app-open ad for a placement, tries to show it each time the observed lifecycle reaches
 * ON_START, and reports every ad callback to SdkManager. If no ad is ready at a start, only a load
 * begins; onAdLoaded does not show it, so the ad appears at a later start. After the ad is hidden
 * or fails to display, a new load begins so an ad can be ready for the next start. Each reporting
 * callback sends two events: an AdEvent carrying the placement id and a ConfigCodes value.
 */
package com.obrira.ad.applovin;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.configs.ConfigCodes;
import com.obrira.jni.SdkManager;

public class AppOpenManager
    implements LifecycleObserver,MaxAdListener {

  private MaxAppOpenAd appOpenAd;

  String placementId;
  private Context context;

  public AppOpenManager(Context context, String placementId) {
    this.context = context;
    this.placementId = placementId;
    appOpenAd = new MaxAppOpenAd(placementId, context);
    appOpenAd.setListener(this);
  }

  /**
   * Does nothing until the AppLovin SDK reports that it is initialized, so a start before
   * initialization neither shows nor loads.
   */
  public void showOrLoadAd() {
    if (appOpenAd == null || !AppLovinSdk.getInstance(context).isInitialized()) {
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
    // Reloads so that a later start can try again with a fresh ad.
    appOpenAd.loadAd();
  }

  @Override
  public void onAdDisplayed(MaxAd ad) {
    SdkManager.reportAdEventWithData(AdFormat.SPLASH,
        AdEvent.SHOW_SUCCESS,new AdEventParams(placementId));
    SdkManager.reportAdShown(ConfigCodes.SPLASH_SHOW_SUCCESS);
  }

  @Override
  public void onAdHidden(MaxAd ad) {
    // Reloads after the ad closes so the next start has an ad ready.
    appOpenAd.loadAd();
  }

  @Override
  public void onAdLoadFailed(String adUnitId, MaxError error) {
    SdkManager.reportAdEventWithData(AdFormat.SPLASH,
        AdEvent.REQUEST_FAIL,new AdEventParams(placementId));
    SdkManager.reportAdShown(ConfigCodes.SPLASH_REQUEST_FAIL);
  }

  @Override
  public void onAdLoaded(MaxAd ad) {
    SdkManager.reportAdEventWithData(AdFormat.SPLASH,
        AdEvent.REQUEST_SUCCESS,new AdEventParams(placementId));
    SdkManager.reportAdShown(ConfigCodes.SPLASH_REQUEST_SUCCESS);
  }


  /**
   * Pause and resume are observed but do nothing; among lifecycle events, only ON_START leads to
   * showing.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onPause() {

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    showOrLoadAd();
  }
}
