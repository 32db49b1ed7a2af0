/*
 * Receives a cosmetic purchase result: the new GP balance, or the cached prior one.
 */
package com.velvavo.velvavo.utils;

public interface CosmeticPurchaseCallback {

    void ok(int newGpCount);

    void fail(int previousGpCount);
}
