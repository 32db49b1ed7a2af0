package com.velvavo.velvavo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Plays the game screens as a user does: starts them, clicks labels, reads texts and scores. */
public final class GameTestSupport {
    private GameTestSupport() {}

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Clicks the view showing the given text and returns the activity it started. */
    public static Intent click(Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        assertNotNull(label, view);
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The points a guess earns: 10000 less the distance in metres times the map's bias. */
    public static int score(LatLng target, LatLng guess, double bias) {
        float[] d = new float[1];
        Location.distanceBetween(target.latitude, target.longitude, guess.latitude, guess.longitude, d);
        return (int) Math.max(0, 10000 - (float) (d[0] * bias));
    }

    public static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
