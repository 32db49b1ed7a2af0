/*
 * A Kotlin Function1 on ImageProvider that ignores its argument and returns null; the
 * PhotoPickerClickListener it holds is not used.
 */
package com.velvavo.velvavo.multiplayer_activities;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NullUnitFunction implements Function1<ImageProvider, Unit> {
    final PhotoPickerClickListener parent;

    public NullUnitFunction(PhotoPickerClickListener photoPickerClickListener) {
        this.parent = photoPickerClickListener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ImageProvider event) {
        return null;
    }
}
