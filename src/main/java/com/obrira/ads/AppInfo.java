/*
 * Holds an app version and name as public mutable fields with fixed defaults.
 */
package com.obrira.ads;

public class AppInfo {
    public String version = "1.0.0";
    public String name = "SDKTools";
}
