package com.applovin.sdk;

/** Stand-in for the ad SDK's utilities: only the ad size type. */
public class AppLovinSdkUtils {
    /** A size in dp. */
    public static class Size {
        private final int width, height;

        public Size(int width, int height) { this.width = width; this.height = height; }

        public int getWidth() { return width; }

        public int getHeight() { return height; }
    }
}
