// Stand-in for the whynotimagecarousel layout manager (not served): a plain linear layout manager.
package org.imaginativeworld.whynotimagecarousel.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLinearLayoutManager extends LinearLayoutManager {
    public CarouselLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
