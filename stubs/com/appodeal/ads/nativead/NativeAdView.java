// Stand-in for the Appodeal SDK: the view that shows a native ad and its clickable views.
package com.appodeal.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NativeAdView extends FrameLayout {
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAdView(Context context) {
        super(context);
    }

    public List<View> getClickableViews() {
        return clickableViews;
    }
}
