package com.velvavo.velvavo.multiplayer_activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Photo picker event callback. It ignores the event and always returns null.
 */
public final class NullUnitFunction implements Function1<c5.a_2, Unit> {
    final PhotoPickerClickListener this$0;

    public NullUnitFunction(PhotoPickerClickListener photoPickerClickListener) {
        this.this$0 = photoPickerClickListener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(c5.a_2 event) {
        return null;
    }
}
