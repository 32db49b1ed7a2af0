// Stand-in for an internal class of the Google VR SDK (not served): only the members the bundled fragments use.
package com.google.vr.vrcore.base.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class VrCoreUtils {
    private VrCoreUtils() {}
    /** The client API version that the installed VR Core declares, or 0 when it is not installed. */
    public static int getVrCoreClientApiVersion(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.google.vr.vrcore", PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("com.google.vr.vrcore.ClientApiVersion", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
