// Stand-in for Firebase Auth's FirebaseAuth (no auth server here): the app starts with a
// signed-in anonymous guest user; signInWithCredential signs in the Google account of the
// credential, whose uid follows from its token, and completes on the main looper.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.MainThreadTasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class FirebaseAuth {
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private FirebaseUser currentUser;

    private FirebaseAuth() {
        SecureRandom random = new SecureRandom();
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        currentUser = new FirebaseUser(uid.toString());
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return FirebaseApp.getInstance().component(FirebaseAuth.class, FirebaseAuth::new);
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        // Any credential that is not a GoogleAuthCredential throws ClassCastException here, at
        // call time, where the SDK accepts credentials from other providers too.
        GoogleAuthCredential google = (GoogleAuthCredential) credential;
        String token = google.idToken != null ? google.idToken : google.accessToken;
        return MainThreadTasks.call(() -> {
            FirebaseUser user = new FirebaseUser(uidOf(token));
            currentUser = user;
            return () -> user;
        });
    }

    private static String uidOf(String token) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(token.getBytes(StandardCharsets.UTF_8));
            StringBuilder uid = new StringBuilder();
            for (int i = 0; i < 28; i++) uid.append(UID_CHARS.charAt((digest[i] & 0xFF) % UID_CHARS.length()));
            return uid.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
