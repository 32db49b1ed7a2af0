// Stand-in for an internal class of the Moloco ad SDK (not served): only the members the bundled fragments use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import kotlinx.coroutines.CoroutineScope;

public class w1_2 {
    public FlowHolder j;
    public CoroutineScope l;
    public Object playing;
    public static Object d(w1_2 controller) {
        return controller.playing;
    }
}
