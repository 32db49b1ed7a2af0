/*
 * Broadcast receiver that, when there is no connection, brings MainActivity forward with a
 * showNoInternet extra set to true. While connected it does nothing.
 */
package com.velvavo.velvavo.services;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.velvavo.velvavo.main_activity.MainActivity;
import com.velvavo.velvavo.utils.ConnectivityUtils;

public class MyReceiver extends BroadcastReceiver
{
    Dialog dialog;
    TextView nettext;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (!ConnectivityUtils.isConnected(context))
        {
            // Create intent for main activity
            Intent mainIntent = new Intent(context, MainActivity.class);
            // NEW_TASK is required to start an activity from a receiver's context. CLEAR_TOP with
            // SINGLE_TOP reuses an existing MainActivity and hands it the new intent.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.putExtra("showNoInternet", true); // Add boolean data to the intent
            context.startActivity(mainIntent);

        }
    }
}
