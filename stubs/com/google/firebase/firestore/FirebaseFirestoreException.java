// Stand-in for Firestore's FirebaseFirestoreException: the error of a failed Firestore call.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    FirebaseFirestoreException(@NonNull String detailMessage) {
        super(detailMessage);
    }
}
