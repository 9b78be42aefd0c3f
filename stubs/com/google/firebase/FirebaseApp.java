package com.google.firebase;

import android.content.Context;

/** Small local replacement for the analytics/remote-config service's app registry (not served). */
public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) { this.context = context; }

    /**
     * Never returns null here, unlike Firebase without configured options.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new FirebaseApp(app);
        return instance;
    }
}
