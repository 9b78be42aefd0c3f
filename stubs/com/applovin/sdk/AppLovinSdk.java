/*
 * Imitates the ad SDK entry point, caching one instance per application context.
 */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Stand-in for the ad SDK's entry point (the SDK is not served): one instance per application.
 * Initialisation completes on the main thread and reports the device's country code.
 */
public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;
    private final Context context;
    private final AppLovinSdkSettings settings;
    private final AppLovinSdkConfiguration configuration;
    private boolean initialized;
    private String userIdentifier, mediationProvider;

    private AppLovinSdk(AppLovinSdkSettings settings, Context context) {
        this.context = context;
        this.settings = settings != null ? settings : new AppLovinSdkSettings();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm != null ? tm.getSimCountryIso() : null;
        if (country == null || country.isEmpty()) country = Locale.getDefault().getCountry();
        configuration = new AppLovinSdkConfiguration(country.toUpperCase(Locale.ROOT));
    }

    public static AppLovinSdk getInstance(Context context) {
        return getInstance(null, context);
    }

    public static synchronized AppLovinSdk getInstance(AppLovinSdkSettings settings, Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new AppLovinSdk(settings, app);
        return instance;
    }

    public AppLovinSdkSettings getSettings() { return settings; }

    public AppLovinSdkConfiguration getConfiguration() { return configuration; }

    public boolean isInitialized() { return initialized; }

    public void setUserIdentifier(String userIdentifier) { this.userIdentifier = userIdentifier; }

    public void setMediationProvider(String mediationProvider) { this.mediationProvider = mediationProvider; }

    /**
     * Unlike the real SDK, nothing is fetched from a server: the callback just follows on the main
     * thread with the locally built configuration.
     */
    public void initializeSdk(final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onSdkInitialized(configuration);
        });
    }
}
