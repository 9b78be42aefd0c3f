package com.obrira.ads;

import com.obrira.jni.SdkManager;

public class DebugLog {

    /**
     * Always false in this class, so the builder in log() has no effect; only the panel path shows
     * output.
     */
    private static Boolean enabled = false;

    public static boolean panelEnabled = false;

    /**
     * Exceptions are caught and printed, so logging never throws to the caller.
     */
    public static void log(String msg, Object... o) {
        try {
            if (enabled) {
                StringBuilder builder = new StringBuilder();
                builder.append(msg);
                builder.append("：");
                for (int i = 0; i < o.length; i++) {
                    builder.append(o[i]);
                }
            }
            logToPanel(msg, o);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to the on-screen panel only when panelEnabled is set; the builder here is never
     * used.
     */
    private static void logToPanel(String msg, Object... o) {
        StringBuilder builder = new StringBuilder();
        builder.append(msg);
        builder.append("：");
        for (int i = 0; i < o.length; i++) {
            builder.append(o[i]);
        }
        if (panelEnabled) {
            LogPanel.getInstance(SdkManager.currentActivity).appendLog(msg, o);
        }
    }
}
