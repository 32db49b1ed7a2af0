/*
 * Answers connectivity questions through the system ConnectivityManager: one method turns the
 * active network's type into a display string, the other checks whether the active network is
 * usable for internet traffic.
 */
package com.velvavo.velvavo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public final class ConnectivityUtils {
    public static String getConnectivityStatusString(Context context) {
        String connectivityStatus = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A network that is neither Wi-Fi nor mobile, such as Ethernet, leaves the result null.
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                connectivityStatus = "Wifi enabled";
            }
            else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                connectivityStatus = "Mobile data enabled";
            }
        }
        else {
            connectivityStatus = "No internet is available";
        }
        return connectivityStatus;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        Network nw = connectivityManager.getActiveNetwork();

        NetworkCapabilities actNw = connectivityManager.getNetworkCapabilities(nw);
        // Both capabilities are required: INTERNET only says the network claims access, while
        // VALIDATED means the system confirmed that it actually reached the internet.
        return actNw != null && (actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED));
    }
}
