/*
 * Receives a GP purchase result: the new balance, or the cached prior one.
 */
package com.velvavo.velvavo.utils;

public interface GpPurchaseCallback {
    void ok(int newGpValue);

    void fail(int previousGp);
}
