/*
 * A Firestore transaction function shared by both purchase flows. Kind 0 spends amount on the
 * cosmetic named by item; any other kind credits amount as GP for the order id in item.
 */
package com.velvavo.velvavo.utils;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Transaction;

public final class PurchaseTransaction implements Transaction.Function<Integer> {

    public final DocumentReference documentRef;
    public final int amount;
    public final String item;
    public final int kind;

    public PurchaseTransaction(DocumentReference documentRef, int amount, String item, int kind) {
        this.kind = kind;
        this.documentRef = documentRef;
        this.amount = amount;
        this.item = item;
    }

    @Override
    public Integer apply(Transaction transaction) {

        // The fields are final, so every retry of apply uses the same inputs.
        switch (kind) {
            case 0:
                return CurrencyUtils.applyCosmeticPurchase(documentRef, amount, item, transaction);
            default:
                return CurrencyUtils.applyGpPurchase(documentRef, amount, item, transaction);
        }

    }
}
