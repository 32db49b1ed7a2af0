/*
 * Receives push messages and turns each one that carries a notification part into a local
 * notification. The notification shows the message's title and body and opens the main activity
 * when tapped. Data-only messages produce nothing, and new tokens are not used.
 */
package com.velvavo.velvavo.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.main_activity.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    @Override
    public void onNewToken(String token) {
    }

    private void sendNotification(RemoteMessage.Notification messageBody)
    {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        Intent i = new Intent(this, MainActivity.class);

        PendingIntent pi;
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there; older versions use FLAG_UPDATE_CURRENT.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            pi = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_IMMUTABLE);
        }
        else
        {
            pi = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // MY_ID_1 is the channel id. On API 26 and later the notification appears only if a
        // channel with that id exists.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "MY_ID_1")
                .setContentTitle(messageBody.getTitle())
                .setContentText(messageBody.getBody())
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setSound(soundUri)
                .setContentIntent(pi);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }
    @Override
    public void onMessageReceived(RemoteMessage message) {

        // The notification part of the message; a message without one has none.
        if (message.getNotification() != null) {
            sendNotification(message.getNotification());
        }
    }


}
