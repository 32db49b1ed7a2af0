/*
 * Receives a GP change result; fail does nothing unless it is overridden.
 */
package com.velvavo.velvavo.utils;

public interface GpChangeCallback {

    void ok(int newGeoValue);

    default void fail(int oldGeoValue) {
    }
}
