/*
 * Signals that a GP fetch ended; it carries no value and no error.
 */
package com.velvavo.velvavo.utils;

public interface GpFetchCallback {

    void onDone();
}
