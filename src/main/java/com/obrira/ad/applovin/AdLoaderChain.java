/*
 * Represents one step in a chain of ad loaders. When enabled, showOrPreload prepares the ad and
 * loadLoader shows it through whichever loader is set. The loaders are checked in the order
 * interstitial, banner, native, so only the first non-null one acts. When disabled, showOrPreload
 * skips this step and asks the manager to preload from position index + 1.
 */
package com.obrira.ad.applovin;

public class AdLoaderChain {

    public InterstitialAdController interstitialLoader = null;
    public ApplovinInterstitialAd  bannerLoader = null;
    public  NativeTemplateInterstitial nativeLoader = null;
    public String type = "default";
    public ApplovinAd applovinAd = null;
    public int index;

    public boolean enabled = false;

    public AdLoaderChain(ApplovinAd applovinAd) {
        this.applovinAd = applovinAd;

    }

    public void showOrPreload(){

        if(enabled){
            if(interstitialLoader != null){
                interstitialLoader.prepareAd();
            }else if(bannerLoader != null){
                bannerLoader.preload();
            }else if(nativeLoader != null){
                nativeLoader.reloadAd();
            }
        }else {
            applovinAd.preLoadIntersitialAdByConfigs(index+1);
        }
    }

    public void loadLoader(){
       if(interstitialLoader != null){
           interstitialLoader.show();
       }else if(bannerLoader != null){
           bannerLoader.show();
       }else if(nativeLoader != null) {
           nativeLoader.show();
       }
    }

}
