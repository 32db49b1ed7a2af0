// Stand-in for Firebase Auth's AuthCredential: what signInWithCredential takes.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public abstract class AuthCredential {
    AuthCredential() {}

    @NonNull
    public abstract String getProvider();

    @NonNull
    public abstract String getSignInMethod();
}
