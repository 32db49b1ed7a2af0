package com.velvavo.velvavo;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.velvavo.velvavo.main_activity.MainActivity;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import app.pvp.UserProfile;

/** Starts the app for a player who already has an account, and opens a tab as a user does. */
final class TabTestSupport {
    private TabTestSupport() {}

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
    }

    /** The stored document as the app's profile class, read through the Firestore stand-in. */
    static UserProfile read(DocumentReference doc) {
        Task<DocumentSnapshot> task = doc.get();
        idle();
        return task.getResult().toObject(UserProfile.class);
    }

    static void signIn(String tag, String username, int gp) {
        prefs().edit()
                .putString("tag", tag)
                .putString("username", username)
                .putString("profile_picture", "pic1")
                .putString("current_cosmetic", "cosm0")
                .putInt("geo_points", gp)
                .putBoolean("isSynced", true)
                .putInt("last_verified_epoch", 1)
                .commit();
    }

    /** Launches MainActivity and taps the bottom-navigation cell at the index (0 = Leaderboard). */
    static MainActivity launchAndOpenTab(int index) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MeowBottomNavigation nav = activity.findViewById(R.id.bottomNavigation);
        nav.getChildAt(index).performClick();
        idle();
        return activity;
    }

    static void idle() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** Stores an 8x8 JPEG at the Storage path, as an upload from the app does. */
    static void storePicture(String path) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        FirebaseStorage.getInstance().getReference().child(path).putBytes(jpeg.toByteArray());
        idle();
    }

    /** Whether Glide puts a picture loaded from Storage (no resource such as the error drawable) into the view. */
    static boolean showsStoredPicture(ImageView view) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            Drawable shown = view.getDrawable();
            if (shown instanceof BitmapDrawable && shadowOf(shown).getCreatedFromResId() == -1) return true;
            Thread.sleep(20);
        }
        return false;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
