// Stand-in for Firebase Crashlytics (no report server here): keeps the collection setting.
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

public class FirebaseCrashlytics {
    /**
     * This starts false and reads no manifest setting, unlike the SDK, where collection is on by
     * default.
     */
    private boolean collectionEnabled;

    private FirebaseCrashlytics() {}

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return FirebaseApp.getInstance().component(FirebaseCrashlytics.class, FirebaseCrashlytics::new);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }
}
