package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's native ad loader. A load succeeds for a non-blank ad unit id and fails
 * with a MaxError for a blank one; it binds the ad into the given view, or into a new template view.
 * A destroyed ad pays and clicks no more. Callbacks arrive on the main thread.
 */
public class MaxNativeAdLoader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final Context context;
    private final Set<MaxAd> live = new HashSet<>();
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private String customData;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) { this.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }

    public void setCustomData(String customData) { this.customData = customData; }

    public void loadAd() { loadAd(null); }

    public void loadAd(final MaxNativeAdView view) {
        main.post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                if (listener != null) listener.onNativeAdLoadFailed(adUnitId, new MaxError(MaxError.INVALID_AD_UNIT_ID, "blank ad unit id"));
                return;
            }
            MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.NATIVE);
            live.add(ad);
            MaxNativeAdView v = view != null ? view : new MaxNativeAdView(null, context);
            v.bind(this, ad);
            if (listener != null) listener.onNativeAdLoaded(v, ad);
            v.displayIfAttached();
        });
    }

    /**
     * This only stops the ad's revenue and click reports, while the SDK also frees the ad's
     * resources.
     */
    public void destroy(MaxAd ad) { live.remove(ad); }

    void paid(MaxAd ad) {
        if (live.contains(ad) && revenueListener != null) revenueListener.onAdRevenuePaid(ad);
    }

    void clicked(MaxAd ad) {
        if (live.contains(ad) && listener != null) listener.onNativeAdClicked(ad);
    }
}
