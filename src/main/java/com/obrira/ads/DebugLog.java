/*
 * A static log call that hands each message and its arguments to the on-screen LogPanel when
 * panelEnabled is set; any Exception raised on the way is caught and printed instead of reaching
 * the caller.
 */
package com.obrira.ads;

import com.obrira.jni.SdkManager;

public class DebugLog {

    private static Boolean enabled = false;

    public static boolean panelEnabled = false;

    public static void log(String msg, Object... args) {
        try {
            if (enabled) {
                StringBuilder builder = new StringBuilder();
                builder.append(msg);
                builder.append("：");
                for (int i = 0; i < args.length; i++) {
                    builder.append(args[i]);
                }
            }
            logToPanel(msg, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logToPanel(String msg, Object... args) {
        StringBuilder builder = new StringBuilder();
        builder.append(msg);
        builder.append("：");
        for (int i = 0; i < args.length; i++) {
            builder.append(args[i]);
        }
        // The flag is read on every call, so the panel can be switched on or off at runtime, and
        // the panel is fetched for SdkManager.currentActivity each time.
        if (panelEnabled) {
            LogPanel.getInstance(SdkManager.currentActivity).appendLog(msg, args);
        }
    }
}
