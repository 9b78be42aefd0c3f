package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/** Stand-in for the ad SDK's rewarded ad (see FullScreenAd): the video plays to its end and rewards. */
public class MaxRewardedAd extends FullScreenAd {
    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, MaxAdFormat.REWARDED);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        // A new instance on each call, while the SDK reuses one per ad unit.
        return new MaxRewardedAd(adUnitId);
    }

    @Override
    void played(MaxAd ad) {
        if (!(listener instanceof MaxRewardedAdListener)) return;
        MaxRewardedAdListener l = (MaxRewardedAdListener) listener;
        l.onRewardedVideoStarted(ad);
        l.onRewardedVideoCompleted(ad);
        l.onUserRewarded(ad, new MaxReward());
    }
}
