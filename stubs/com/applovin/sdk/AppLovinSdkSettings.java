package com.applovin.sdk;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's settings: keeps the extra parameters set on it. */
public class AppLovinSdkSettings {
    final Map<String, String> extraParameters = new HashMap<>();

    public void setExtraParameter(String key, String value) { extraParameters.put(key, value); }
}
