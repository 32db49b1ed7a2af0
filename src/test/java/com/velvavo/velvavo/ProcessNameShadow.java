package com.velvavo.velvavo;

import android.app.ActivityThread;
import android.os.Build;
import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * Lets the host report the app's process name, as a device does (Robolectric leaves it unset),
 * so that the Application's main-process setup runs.
 */
@Implements(Process.class)
public class ProcessNameShadow extends ShadowProcess {
    @Implementation(minSdk = Build.VERSION_CODES.TIRAMISU)
    protected static String myProcessName() {
        return ActivityThread.currentProcessName();
    }
}
