// Stand-in for the Appodeal SDK: holds the application context the SDK was started with.
package com.appodeal.ads.context;

import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public Context context;
}
