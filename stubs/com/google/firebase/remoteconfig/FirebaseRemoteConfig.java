package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Small local replacement for the remote-config service (not served). There is no server to fetch
 * from: a fetch succeeds with nothing new, so activation changes no value and completes with false,
 * and the active values stay empty.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    /**
     * Needs no initializeApp here, unlike Firebase, which throws before it.
     */
    public static FirebaseRemoteConfig getInstance() { return instance; }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

    public Map<String, String> getAll() { return new HashMap<>(active); }

    public String getString(String key) {
        String v = active.get(key);
        return v != null ? v : "";
    }
}
