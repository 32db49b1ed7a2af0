// Stand-in for Firebase Auth's GoogleAuthCredential: a Google ID token and/or access token.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class GoogleAuthCredential extends AuthCredential {
    final String idToken;
    final String accessToken;

    GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @NonNull
    @Override
    public String getProvider() {
        return GoogleAuthProvider.PROVIDER_ID;
    }

    @NonNull
    @Override
    public String getSignInMethod() {
        return GoogleAuthProvider.GOOGLE_SIGN_IN_METHOD;
    }
}
