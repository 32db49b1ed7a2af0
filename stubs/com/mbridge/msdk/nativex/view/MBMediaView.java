// Stand-in for the Mintegral SDK (not served): the view that plays a campaign's media.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

public class MBMediaView extends FrameLayout {
    public boolean allowFullScreen;
    public Campaign campaign;
    public OnMBMediaViewListener listener;

    public MBMediaView(Context context) {
        super(context);
    }

    public void setIsAllowFullScreen(boolean allow) {
        allowFullScreen = allow;
    }

    public void setNativeAd(Campaign campaign) {
        this.campaign = campaign;
    }

    public void setOnMediaViewListener(OnMBMediaViewListener listener) {
        this.listener = listener;
    }
}
