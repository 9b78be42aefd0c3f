package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

/**
 * Part of the ad SDK stand-in: the load and show cycle of a full-screen ad. A load succeeds for a
 * non-blank ad unit id and fails with a MaxError for a blank one. Show consumes the loaded ad and
 * calls the display callbacks, then the hidden callback (the stand-in has nothing to close).
 * Callbacks arrive on the main thread.
 */
abstract class FullScreenAd {
    final Handler main = new Handler(Looper.getMainLooper());
    final String adUnitId;
    final MaxAdFormat format;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    private MaxAd loaded;

    FullScreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }

    public boolean isReady() { return loaded != null; }

    /** Drops the listeners and the loaded ad: nothing is reported after this. */
    public void destroy() { listener = null; revenueListener = null; loaded = null; }

    public void loadAd() {
        main.post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.INVALID_AD_UNIT_ID, "blank ad unit id"));
                return;
            }
            loaded = new MaxAd(adUnitId, format);
            if (listener != null) listener.onAdLoaded(loaded);
        });
    }

    public void showAd() { showAd(null, null); }

    public void showAd(final String placement, String customData) {
        final MaxAd ad = loaded;
        loaded = null;
        main.post(() -> {
            if (listener == null) return;
            if (ad == null) {
                listener.onAdDisplayFailed(null, new MaxError(MaxError.AD_NOT_READY, "no ad is loaded"));
                return;
            }
            ad.setPlacement(placement);
            listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            played(ad);
            // Hidden right after display, while the SDK reports hiding only once the user closes
            // the ad.
            listener.onAdHidden(ad);
        });
    }

    /** Runs between display and hiding. */
    void played(MaxAd ad) {
    }
}
