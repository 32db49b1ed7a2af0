// Stand-in for Firebase's FirebaseApp (firebase-common): the default app of this process. Each
// Firebase stand-in (Firestore, Storage, Auth, Messaging, Remote Config, Crashlytics) keeps its
// state per FirebaseApp, so a new Application (as each Robolectric test creates) starts a fresh
// backend, while code within one Application shares one.
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    private final Context applicationContext;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Returns the default app, creating a fresh one for a new Application context. */
    public static FirebaseApp initializeApp(@NonNull Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            if (defaultApp == null || defaultApp.applicationContext != app) {
                defaultApp = new FirebaseApp(app);
            }
            return defaultApp;
        }
    }

    /** The default app; like the SDK's init provider, it is set up for the running Application. */
    @NonNull
    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            Application current = ActivityThread.currentApplication();
            if (current != null && (defaultApp == null || defaultApp.applicationContext != current)) {
                defaultApp = new FirebaseApp(current);
            }
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return defaultApp;
        }
    }

    @NonNull
    public static List<FirebaseApp> getApps(@NonNull Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            if (defaultApp == null || defaultApp.applicationContext != app) {
                return Collections.emptyList();
            }
            return new ArrayList<>(Collections.singletonList(defaultApp));
        }
    }

    @NonNull
    public Context getApplicationContext() {
        return applicationContext;
    }

    /** This app's one instance of a Firebase stand-in's entry class, made on first use. */
    @NonNull
    public synchronized <T> T component(@NonNull Class<T> type, @NonNull Supplier<T> create) {
        Object component = components.get(type);
        if (component == null) {
            component = create.get();
            components.put(type, component);
        }
        return type.cast(component);
    }

    @NonNull
    public FirebaseOptions getOptions() {
        return new FirebaseOptions(applicationContext);
    }
}
