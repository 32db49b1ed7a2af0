// Stand-in for Firebase Crashlytics (no report server here): keeps the collection setting.
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.WeakHashMap;

public class FirebaseCrashlytics {
    private static final Map<FirebaseApp, FirebaseCrashlytics> INSTANCES = new WeakHashMap<>();

    private boolean collectionEnabled;

    private FirebaseCrashlytics() {}

    @NonNull
    public static synchronized FirebaseCrashlytics getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseCrashlytics instance = INSTANCES.get(app);
        if (instance == null) {
            instance = new FirebaseCrashlytics();
            INSTANCES.put(app, instance);
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }
}
