package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Small local replacement for the analytics service (not served): events go to the device log under
 * the tag FirebaseAnalytics, one line per event with its parameters.
 */
public class FirebaseAnalytics {
    public static final class Event {
        public static final String AD_IMPRESSION = "ad_impression";
    }

    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) { return instance; }

    public void logEvent(String name, Bundle params) {
        StringBuilder b = new StringBuilder(name);
        if (params != null) for (String k : params.keySet()) b.append(' ').append(k).append('=').append(params.get(k));
        Log.i("FirebaseAnalytics", b.toString());
    }
}
