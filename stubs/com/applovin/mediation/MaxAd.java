package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for a loaded ad of the ad SDK. The stand-in runs no auction: every impression is paid
 * at a flat eCPM of 1 USD, that is 0.001 USD per impression.
 */
public class MaxAd {
    public static final double REVENUE = 0.001;
    private static final AtomicInteger creatives = new AtomicInteger();
    private final String adUnitId, creativeId;
    private final MaxAdFormat format;
    private String placement;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
        creativeId = "creative-" + creatives.incrementAndGet();
    }

    public String getAdUnitId() { return adUnitId; }

    public MaxAdFormat getFormat() { return format; }

    public String getNetworkName() { return "stand-in"; }

    public String getCreativeId() { return creativeId; }

    /**
     * The revenue is fixed here, while the SDK reports each impression's own revenue.
     */
    public double getRevenue() { return REVENUE; }

    /** The placement given when the ad is shown, else null. */
    public String getPlacement() { return placement; }

    public void setPlacement(String placement) { this.placement = placement; }

    public AppLovinSdkUtils.Size getSize() { return format.size; }
}
