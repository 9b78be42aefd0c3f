package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

/** Stand-in for the ad SDK's ad formats; a banner is 320x50 dp, the others fill their container. */
public enum MaxAdFormat {
    BANNER("Banner", 320, 50), INTERSTITIAL("Interstitial", 0, 0), REWARDED("Rewarded", 0, 0),
    NATIVE("Native", 0, 0), APP_OPEN("App Open", 0, 0);

    private final String displayName;
    final AppLovinSdkUtils.Size size;

    MaxAdFormat(String displayName, int width, int height) {
        this.displayName = displayName;
        size = new AppLovinSdkUtils.Size(width, height);
    }

    public String getLabel() { return name(); }

    public String getDisplayName() { return displayName; }
}
