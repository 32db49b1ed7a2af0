/*
 * Drives the profile screen against Firestore and Storage, checking name validation, the picture
 * flow and the market button. setUp seeds shared preferences and a users document under one tag.
 * Each test opens the activity through open, acts on its views, then drains the main looper so
 * queued callbacks and Task listeners run before any assertion. done is the common way to wait on
 * a Task, and user rereads the stored document on each call so assertions see the latest write.
 */
package com.velvavo.velvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.velvavo.velvavo.in_app_purchases.GPMarketActivity;
import com.velvavo.velvavo.multiplayer_activities.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;

import app.pvp.UserProfile;

/** The profile screen from the Home tab: name rules, picture upload, market link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileActivityTest {
    /**
     * Used as the document id and the preference value. The picture checks expect this tag without
     * its leading '#', in the storage path and in preferences.
     */
    private static final String TAG = "#4321";
    /**
     * The test reads "username" and "profile_picture" back from this file, so it has to be the
     * same file the activity writes to.
     */
    private SharedPreferences prefs;
    /**
     * Opened once in setUp and shared by the seeding, the reads in user() and the update in the
     * name test.
     */
    private FirebaseFirestore db;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The file name and keys must match those used by the activity, or it would start with no
        // tag and no current name.
        prefs = context.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        prefs.edit().putString("tag", TAG).putString("username", "oldname").apply();
        db = FirebaseFirestore.getInstance();
        // Seeds the document with the name "oldname" and a null third field. done waits for the
        // write, so the activity finds the document when it starts.
        done(db.collection("users").document(TAG).set(new UserProfile(TAG, "oldname", null)));
    }

    private ProfileActivity open() {
        // setup() runs create, start, post-create, resume and visible, so the views exist and are
        // attached before any click.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Runs work the activity posted while starting, such as document reads, so the views show
        // the loaded state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idles once, then requires completion. A task that needs more looper time or another thread
     * fails the assertion instead of blocking. getResult throws if the task failed, so a rejected
     * read or write shows up here.
     */
    static <T> T done(Task<T> task) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isComplete());
        return task.getResult();
    }

    private Map<String, Object> user() {
        // Takes a fresh snapshot on every call, so each assertion sees the latest write.
        return done(db.collection("users").document(TAG).get()).getData();
    }

    private String warningAfterSave(ProfileActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.et_nickname)).setText(name);
        // Save runs validation and, if it fails, shows the warning dialog. Idling lets any dialog
        // creation that was posted finish first.
        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null means no dialog is showing, i.e. the name passed validation. Otherwise the text of
        // the warning view is returned.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(R.id.warning_text)).getText().toString();
    }

    @Test
    public void nameIsCheckedThenSavedToPrefsAndUserDocument() throws Exception {
        ProfileActivity activity = open();
        // Adds fields the screen does not edit. Later checks prove that saving the name keeps
        // them.
        done(db.collection("users").document(TAG).update("email", "me@example.com", "gp", 150));
        // Two letters is rejected as too short. The document and prefs stay unchanged.
        assertEquals("USERNAME IS TOO SHORT", warningAfterSave(activity, "ab"));
        // Dismissing matters because getLatestDialog would otherwise keep returning this dialog as
        // still showing, even if the next save opened none.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("PLEASE, DON'T USE OFFENSIVE LANGUAGE", warningAfterSave(activity, "Idiot"));
        ShadowDialog.getLatestDialog().dismiss();
        // Rejected names keep the screen open. Only a valid save finishes it.
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_nickname)).setText("Explorer");
        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Explorer", prefs.getString("username", null));
        assertEquals("Explorer", user().get("username"));
        assertEquals("me@example.com", user().get("email"));
        // Firestore returns whole numbers as Long, so the int 150 written above comes back as
        // 150L. Going through Number keeps the check independent of the boxed type.
        assertEquals(150L, ((Number) user().get("gp")).longValue());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedPictureIsUploadedAndShown() throws Exception {
        ProfileActivity activity = open();
        // Change picture first shows a chooser dialog. Picking the gallery closes it and starts
        // the image picker for a result.
        activity.findViewById(R.id.btn_change_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog sourceDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        sourceDialog.findViewById(R.id.lyt_gallery_pick).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sourceDialog.isShowing());

        // The picker screen asks the gallery for an image; the gallery answers with a 400x300 picture.
        ShadowActivity.IntentForResult toPicker = shadowOf(activity).getNextStartedActivityForResult();
        // The result is matched by this request code when it is fed back to the profile below.
        assertEquals(101, toPicker.requestCode);
        // Built from the exact intent the profile sent, so the picker gets the crop and size
        // options the profile put in it.
        ActivityController<ImagePickerActivity> picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup();
        Intent toGallery = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, toGallery.getAction());
        // A real PNG in the cache dir gives the picker a file URI it can decode.
        File picked = new File(activity.getCacheDir(), "gallery.png");
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the gallery request directly, as the system would after the user chose an image.
        shadowOf(picker.get()).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(picker.get().isFinishing());
        // The picker hands back the picture cropped 1:1 and scaled to at most 200x200, as the profile asks.
        Bitmap cropped;
        // The picker returns the cropped picture as a file URI.
        try (FileInputStream in = new FileInputStream(shadowOf(picker.get()).getResultIntent().getData().getPath())) {
            cropped = BitmapFactory.decodeStream(in);
        }
        // The 400x300 source cropped 1:1 is 300x300. Scaled down to the 200 limit, it becomes
        // 200x200.
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        // Hands the picker's result to the profile under its original request, as the framework
        // would when the picker finishes.
        shadowOf(activity).receiveResult(toPicker.intent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());

        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getBytes fails for objects larger than its limit. 1 << 20 is 1,048,576 bytes.
        byte[] bytes = done(FirebaseStorage.getInstance().getReference().child("profile_pictures/4321.jpg").getBytes(1 << 20));
        // A non-null decode means a complete, readable image was uploaded, not just an object at
        // that path.
        assertNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        assertEquals("4321", prefs.getString("profile_picture", null));
        assertEquals("4321", user().get("profilePicReference"));
        // Saving also keeps a local copy of the picture in the app's files dir.
        assertTrue(new File(activity.getFilesDir(), "myPicture").exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void marketButtonOpensTheMarket() {
        ProfileActivity activity = open();
        activity.findViewById(R.id.btn_market).performClick();
        // Null here would mean the click started nothing. Starting the activity happens inside the
        // click, so no idling is needed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GPMarketActivity.class.getName(), next.getComponent().getClassName());
    }
}
