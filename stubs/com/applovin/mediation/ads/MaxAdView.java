package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's banner view: a real view. A load succeeds for a non-blank ad unit id and
 * fails with a MaxError for a blank one. A loaded banner is displayed (display and revenue
 * callbacks) once the view is attached to a window; while auto refresh is on, a displayed banner
 * loads its next ad after REFRESH_MS. Clicking the view reports a click.
 */
public class MaxAdView extends FrameLayout {
    public static final long REFRESH_MS = 30000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private String customData;
    private MaxAd pending, shown;
    private boolean autoRefresh = true;
    private final Runnable refresh = () -> { if (isAttachedToWindow()) loadAd(); };

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setOnClickListener(v -> { if (shown != null && listener != null) listener.onAdClicked(shown); });
    }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }

    public void setCustomData(String customData) { this.customData = customData; }

    /**
     * Stored and never read here, unlike the SDK, which acts on some extra parameters.
     */
    public void setExtraParameter(String key, String value) { extraParameters.put(key, value); }

    public void startAutoRefresh() { autoRefresh = true; }

    public void stopAutoRefresh() {
        autoRefresh = false;
        main.removeCallbacks(refresh);
    }

    public void loadAd() {
        main.post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.INVALID_AD_UNIT_ID, "blank ad unit id"));
                return;
            }
            pending = new MaxAd(adUnitId, MaxAdFormat.BANNER);
            if (listener != null) listener.onAdLoaded(pending);
            if (isAttachedToWindow()) display();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        display();
    }

    private void display() {
        if (pending == null) return;
        shown = pending;
        pending = null;
        if (listener != null) listener.onAdDisplayed(shown);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(shown);
        if (autoRefresh) main.postDelayed(refresh, REFRESH_MS);
    }
}
