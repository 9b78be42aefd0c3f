/*
 * Routes hide, refresh and show to the first banner variant that is set, in the order primaryAd,
 * secondaryAd, fallbackAd; fallbackAd is never refreshed.
 */
package com.obrira.ad.applovin;

public class BannerAdController {
  private ApplovinAd applovinAd = null;
  public BannerAdController(ApplovinAd applovinAd) {
    this.applovinAd = applovinAd;
  }
  public String placement = "default";
  public boolean enabled = false;



  public void hide() {
    if(primaryAd != null) {
      primaryAd.destroy();
    }else if(secondaryAd != null) {
      secondaryAd.destroyAd();
    }else if(fallbackAd != null) {
      fallbackAd.onCloseClicked();
    }
  }
  public void refresh() {
    if(primaryAd != null) {
      primaryAd.updateLayout();
    }else if(secondaryAd != null) {
      secondaryAd.updateLayout();
    }
  }
  /**
   * Showing works by refreshing the chosen ad; the secondary one takes its size from the
   * ApplovinAd passed to the constructor, which must then be non-null.
   */
  public void show() {

    if(primaryAd != null) {
      primaryAd.refresh();
    }else if(secondaryAd != null) {
      secondaryAd.refresh(applovinAd.location_st_banner_width,applovinAd.location_banner_height);
    }else if(fallbackAd != null) {
      fallbackAd.show();
    }
  }

  public BannerAdController2 primaryAd;
  public NativeBannerAdController secondaryAd;
  public NativeTemplateBannerAd fallbackAd;
}
