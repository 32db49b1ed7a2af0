package com.velvavo.velvavo.services;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.main_activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The leaderboard's top player picture comes from Storage through Glide and the app's module. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAppGlideModuleTest {
    private static final int PICTURE_COLOR = Color.rgb(20, 160, 60);

    @Before
    public void leaderWithUploadedPicture() {
        Glide.tearDown();
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).edit()
                .putString("tag", "#7QKD").putString("username", "Alice").putInt("geo_points", 120)
                .putBoolean("isSynced", true).putInt("last_verified_epoch", 1).apply();
        Map<String, Object> leader = new HashMap<>();
        leader.put("tag", "#B0B1");
        leader.put("username", "Bob");
        leader.put("bestScores", Map.of("World", 4900));
        FirebaseFirestore.getInstance().collection("leaderboard").document("#B0B1").set(leader);

        Bitmap picture = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE_COLOR);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        FirebaseStorage.getInstance().getReference().child("profile_pictures/B0B1.jpg").putBytes(png.toByteArray());
    }

    @Test
    public void topPictureLoadsFromStorageReference() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ((ViewGroup) activity.findViewById(R.id.bottomNavigation)).getChildAt(0).performClick();

        int shownColor = 0;
        for (int i = 0; i < 500 && shownColor != PICTURE_COLOR; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            ImageView top1 = activity.findViewById(R.id.lb_top1_pic);
            Drawable shown = top1 == null ? null : top1.getDrawable();
            if (shown instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
                shownColor = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
        }
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.lb_top1_name)).getText().toString());
        assertEquals(PICTURE_COLOR, shownColor);
    }
}
