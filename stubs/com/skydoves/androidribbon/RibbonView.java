// Stand-in for the RibbonView widget (com.skydoves:androidribbon, not served): a text label on a
// filled ribbon-coloured background; h() lays the ribbon out and draws it again.
package com.skydoves.androidribbon;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RibbonView extends AppCompatTextView {
    public RibbonView(Context context) {
        this(context, null);
    }

    public RibbonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#E53935"));
            setTextColor(Color.WHITE);
        }
    }

    public void h() {
        requestLayout();
        invalidate();
    }
}
