package com.velvavo.velvavo.main_activity;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import com.velvavo.velvavo.utils.GpChangeCallback;

/**
 * owner must be a MainActivity for ok and a DocumentReference for apply. Otherwise the cast throws
 * ClassCastException.
 */
public final class MainCallbackAdapter implements GpChangeCallback, Transaction.Function<Object> {
    public final Object owner;

    public MainCallbackAdapter(Object owner) {
        this.owner = owner;
    }

    @Override
    public void ok(int newBalance) {
        MainActivity.onReviewDialogClosed((MainActivity)owner, newBalance);
    }

    @Override
    public Object apply(Transaction transaction) throws FirebaseFirestoreException {
        return MainActivity.incrementUserCount((DocumentReference)owner, transaction);
    }
}
