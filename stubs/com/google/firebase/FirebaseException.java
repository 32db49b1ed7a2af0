// Stand-in for Firebase's FirebaseException (firebase-common): base of the Firebase errors.
package com.google.firebase;

import androidx.annotation.NonNull;

public class FirebaseException extends Exception {
    public FirebaseException(@NonNull String message) {
        super(message);
    }

    public FirebaseException(@NonNull String message, @NonNull Throwable cause) {
        super(message, cause);
    }
}
