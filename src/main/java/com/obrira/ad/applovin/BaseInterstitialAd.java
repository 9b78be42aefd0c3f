/*
 * Common state and show-flow steps shared by interstitial controllers; ecpmDiscount defaults to 1
 * and currentAd stays null until a load succeeds.
 */
package com.obrira.ad.applovin;

import com.applovin.mediation.MaxAd;

public abstract class BaseInterstitialAd {
    public String placement = "";
    public boolean preloadEnabled = false;
    public MaxAd currentAd = null;
    public double ecpmDiscount = 1;
    public abstract void requestShow();
    public abstract void checkReady();
    public abstract void showAd();
}
