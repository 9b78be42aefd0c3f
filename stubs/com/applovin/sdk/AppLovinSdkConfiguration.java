package com.applovin.sdk;

/** Stand-in for the ad SDK's configuration, as handed over when initialisation completes. */
public class AppLovinSdkConfiguration {
    private final String countryCode;

    AppLovinSdkConfiguration(String countryCode) { this.countryCode = countryCode; }

    public String getCountryCode() { return countryCode; }
}
