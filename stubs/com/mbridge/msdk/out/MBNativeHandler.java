// Stand-in for the Mintegral SDK (not served): the native ad handler; keeps the views registered for each campaign.
package com.mbridge.msdk.out;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class MBNativeHandler {
    public final Map<View, Campaign> registered = new HashMap<>();
    public boolean released;

    public void registerView(View view, Campaign campaign) {
        registered.put(view, campaign);
    }

    public void unregisterView(View view, Campaign campaign) {
        registered.remove(view);
    }

    public void release() {
        registered.clear();
        released = true;
    }
}
