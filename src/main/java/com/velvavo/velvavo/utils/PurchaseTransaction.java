package com.velvavo.velvavo.utils;

public final class PurchaseTransaction implements w8.g0_2 {

    public final w8.g_2 documentRef;
    public final int amount;
    public final String item;
    public final int kind;

    public PurchaseTransaction(w8.g_2 documentRef, int amount, String item, int kind) {
        this.kind = kind;
        this.documentRef = documentRef;
        this.amount = amount;
        this.item = item;
    }

    @Override
    public Object a(w8.h0 transaction) {

        switch (kind) {
            case 0:
                return CurrencyUtils.applyCosmeticPurchase(documentRef, amount, item, transaction);
            default:
                return CurrencyUtils.applyGpPurchase(documentRef, amount, item, transaction);
        }

    }
}
