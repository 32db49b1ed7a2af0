package com.velvavo.velvavo.multiplayer_activities;

/**
 * Photo picker dismiss callback. Dismissing needs no action.
 */
public final class EmptyDismissListener {
    final PhotoPickerClickListener this$0;

    public EmptyDismissListener(PhotoPickerClickListener photoPickerClickListener) {
        this.this$0 = photoPickerClickListener;
    }

    public final void onDismiss() {
    }
}
