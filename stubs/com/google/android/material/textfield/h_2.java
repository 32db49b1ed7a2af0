// Stand-in for an R8-renamed Material internal (the dropdown end-icon delegate): its text view and
// end icon view.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class h_2 {
    public AutoCompleteTextView h;
    public View d_3;
}
