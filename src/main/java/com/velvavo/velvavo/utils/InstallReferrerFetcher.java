/*
 * Reads the install referrer once and writes it, with device details, to the install_sources
 * Firestore collection. fetch opens the connection, and the service then calls
 * onInstallReferrerSetupFinished. That method queries the details, closes the connection on every
 * path and, only on success, stores an InstallReferrerInfo.
 */
package com.velvavo.velvavo.utils;

import android.content.Context;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.firestore.FirebaseFirestore;

public final class InstallReferrerFetcher implements InstallReferrerStateListener {

    private final Context context;
    private final InstallReferrerClient client;

    public InstallReferrerFetcher(Context context) {
        // Only the application context is kept, so the fetcher does not hold on to an activity
        // while it waits for the service.
        this.context = context.getApplicationContext();
        client = InstallReferrerClient.newBuilder(this.context).build();
    }

    public void fetch() {
        client.startConnection(this);
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            client.endConnection();
            return;
        }

        ReferrerDetails response;
        try {
            response = client.getInstallReferrer();
        } catch (Exception ex) {
            // Ignore any exceptions.
            Log.w("onInstallReferrerSetupFinished(): ", "referrer fetch failed", ex);
            client.endConnection();
            return;
        }

        // The connection is closed before the Firestore write, so it is held only for the query.
        client.endConnection();

        String referrer = response.getInstallReferrer();

        // The timestamps are in seconds from the epoch, converted here to milliseconds.
        long clickMs = response.getReferrerClickTimestampSeconds() * 1000;
        long installMs = response.getInstallBeginTimestampSeconds() * 1000;

        // For example, an install that began at 1700 seconds gets an id made of the package name
        // followed by "-1700000".
        FirebaseFirestore.getInstance()
                .collection("install_sources")
                // Document id is the package name plus the install time.
                .document(context.getPackageName() + "-" + installMs)
                .set(new InstallReferrerInfo(context, response, clickMs, installMs));
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
