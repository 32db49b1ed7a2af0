// Stand-in for Firebase Remote Config (no config server here): keeps the in-app defaults in
// memory. The server holds no template, so fetchAndActivate completes without new values and the
// getters answer from the defaults, then the static defaults.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.MainThreadTasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {}

    @NonNull
    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().component(FirebaseRemoteConfig.class, FirebaseRemoteConfig::new);
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        // The settings are ignored here, while the SDK stores them and uses their fetch interval.
        return MainThreadTasks.call(() -> null);
    }

    @NonNull
    public Task<Void> setDefaultsAsync(@NonNull Map<String, Object> defaults) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            Object value = e.getValue();
            values.put(e.getKey(), value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
        }
        return MainThreadTasks.call(() -> {
            synchronized (this) {
                this.defaults.clear();
                this.defaults.putAll(values);
            }
            return null;
        });
    }

    /** Fetches the server's values and activates them; false, as none ever change here. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return MainThreadTasks.call(() -> false);
    }

    public boolean getBoolean(@NonNull String key) {
        String value = value(key);
        if (value != null) {
            if (TRUE.matcher(value).matches()) return true;
            if (FALSE.matcher(value).matches()) return false;
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    @NonNull
    public String getString(@NonNull String key) {
        String value = value(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public long getLong(@NonNull String key) {
        String value = value(key);
        try {
            return value != null ? Long.parseLong(value) : DEFAULT_VALUE_FOR_LONG;
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    private synchronized String value(String key) {
        return defaults.get(key);
    }
}
