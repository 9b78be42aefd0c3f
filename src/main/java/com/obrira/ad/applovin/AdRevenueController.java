/*
 * Wraps up to three banner variants and hands revenue, hide, refresh, load and show calls to the
 * first one that is set, in the order primaryAd, secondaryAd, fallbackAd. Each call reaches only
 * that one variant. fallbackAd is reached only by hide and load.
 */
package com.obrira.ad.applovin;

public class AdRevenueController {
  private ApplovinAd applovinAd = null;
  public AdRevenueController(ApplovinAd applovinAd) {
    this.applovinAd = applovinAd;
  }
  public String placement = "default";
  public boolean enabled = false;
  public double revenueMultiplier = 1.0;

  /**
   * Takes the loaded ad's revenue times revenueMultiplier from primaryAd if it has a loaded ad,
   * otherwise from secondaryAd, otherwise returns 0. Example: 0.002 × 1.5 gives 0.003, while a
   * revenue of 0 or a negative multiplier gives 1e-15.
   */
  public double getRevenue() {
    double rev = 0;
    if(primaryAd != null && primaryAd.getLoadedAd()!= null) {
      if(primaryAd.loadedAd.getRevenue()*revenueMultiplier <= 0) {
        rev = 1e-15; //收益不为正时上报一个近似0的值
      }else {
        rev = primaryAd.loadedAd.getRevenue()*revenueMultiplier;
      }
    }else if(secondaryAd != null && secondaryAd.getLoadedAd()!= null) {
      if(secondaryAd.loadedAd.getRevenue()*revenueMultiplier <= 0) {
        rev = 1e-15; //收益不为正时上报一个近似0的值
      }else {
        rev = secondaryAd.loadedAd.getRevenue()*revenueMultiplier;
      }
    }

    return rev;
  }

  public void hide() {
    if(primaryAd != null) {
      primaryAd.destroy();
    }else if(secondaryAd != null) {
      secondaryAd.destroy();
    }else if(fallbackAd != null) {
      fallbackAd.onCloseClicked();
    }
  }
  public void refresh() {
    if(primaryAd != null) {
      primaryAd.updateLayoutParams();
    }else if(secondaryAd != null) {
      secondaryAd.updateLayoutParams();
    }
  }
  public void load() {
    // With none of the three set (a type that bidding has no ad for), nothing is loaded.
    if(primaryAd != null) {
      primaryAd.loadOrShowCached();
    }else if(secondaryAd != null) {
      // The ApplovinAd passed to the constructor must be non-null here, because its width and
      // height fields size this load.
      secondaryAd.loadWithSize(applovinAd.location_st_banner_width,applovinAd.location_banner_height);
    }else if(fallbackAd != null) {
      fallbackAd.show();
    }
  }

  public void show() {
    // fallbackAd is not shown; with only it set, this does nothing.
    if(primaryAd != null) {
      primaryAd.show();
    }else if(secondaryAd != null) {
      secondaryAd.bindNativeView();
    }
  }

  public BiddingBannerAd primaryAd;
  public BiddingNativeBannerAd secondaryAd;
  public NativeTemplateBannerAd fallbackAd;
}
