package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;

/**
 * Stand-in for the ad SDK's native ad view: a real view holding the binder's layout (or, for a
 * template ad, a title). The bound ad counts as displayed, and is paid, once the view is attached
 * to a window. Clicking the view reports a click.
 */
public class MaxNativeAdView extends FrameLayout {
    private TextView title;
    private MaxNativeAdLoader loader;
    private MaxAd ad;
    private boolean paid;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        if (binder != null) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
            if (binder.titleTextViewId != 0) title = findViewById(binder.titleTextViewId);
        } else {
            addView(title = new TextView(context));
        }
        setOnClickListener(v -> { if (ad != null) loader.clicked(ad); });
    }

    void bind(MaxNativeAdLoader loader, MaxAd ad) {
        this.loader = loader;
        this.ad = ad;
        paid = false;
        // Shows the network name, while the SDK puts the ad's own title here.
        if (title != null) title.setText(ad.getNetworkName());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        displayIfAttached();
    }

    void displayIfAttached() {
        if (ad == null || paid || !isAttachedToWindow()) return;
        paid = true;
        loader.paid(ad);
    }
}
