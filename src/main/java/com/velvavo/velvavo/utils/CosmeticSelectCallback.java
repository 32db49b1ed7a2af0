/*
 * Receives a cosmetic selection result: the chosen swatch, or a bare failure.
 */
package com.velvavo.velvavo.utils;

public interface CosmeticSelectCallback {

    void ok(String cosmeticSwatch);

    void fail();
}
