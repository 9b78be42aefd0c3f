package com.applovin.mediation;

/** Stand-in for the ad SDK's paid-impression callback. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
