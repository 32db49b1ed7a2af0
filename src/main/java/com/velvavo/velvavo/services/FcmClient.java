package com.velvavo.velvavo.services;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.velvavo.velvavo.utils.PlaceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one push notification (title and body) to a device or topic through the FCM HTTP send
 * endpoint, authorised with the server key from the manifest meta-data. The answer is ignored.
 */
public class FcmClient
{
    /**
     * The FCM send endpoint. A setting, so that a run without the push service can point it at
     * this machine.
     */
    public static String sendUrl = "https://fcm.googleapis.com/fcm/send";

    private final String to;
    private final String title;
    private final String body;
    private final Context context;
    private final Activity activity;
    String fcmServerKey;

    private static RequestQueue sharedRequestQueue;

    private static synchronized RequestQueue getRequestQueue(Context ctx)
    {
        if (sharedRequestQueue == null)
        {
            sharedRequestQueue = Volley.newRequestQueue(ctx.getApplicationContext());
        }
        return sharedRequestQueue;
    }

    public FcmClient(String to, String title, String body, Context context, Activity activity)
    {
        this.to = to;
        this.title = title;
        this.body = body;
        this.context = context;
        this.activity = activity;
    }

    public void SendNotifications()
    {
        RequestQueue requestQueue = getRequestQueue(activity);
        JSONObject message = new JSONObject();
        try
        {
            message.put("to", to);
            JSONObject notification = new JSONObject();
            notification.put("title", title);
            notification.put("body", body);
            message.put("notification", notification);

            fcmServerKey = PlaceUtils.getFcmServerKey(context);
            requestQueue.add(new FcmAuthJsonRequest(this, Request.Method.POST, sendUrl, message,
                    new EmptyJsonResponseListener(this), new IgnoringErrorListener(this)));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
