/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.google.vr.widgets.common;

public final class R$drawable {
}
