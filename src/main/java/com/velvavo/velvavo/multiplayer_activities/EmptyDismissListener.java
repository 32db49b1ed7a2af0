/*
 * Holds a PhotoPickerClickListener and offers an onDismiss method that does nothing when called.
 */
package com.velvavo.velvavo.multiplayer_activities;

public final class EmptyDismissListener {
    final PhotoPickerClickListener parent;

    public EmptyDismissListener(PhotoPickerClickListener photoPickerClickListener) {
        this.parent = photoPickerClickListener;
    }

    public final void onDismiss() {
    }
}
