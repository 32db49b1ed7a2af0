/*
 * Profile screen where a player edits nickname and picture and reaches the market. onCreate reads
 * the tag, name and cosmetic from the myPrefsKey preferences, loads the bad-words list from
 * assets, fetches the users document for the tag and wires the market, picture-picker and save
 * buttons to listener classes. Those classes reach the private state through the static get, set
 * and run helpers. A picked image is shown, written to internal storage and kept as JPEG bytes;
 * savePicture uploads those bytes and chains a continuation and a completion listener, while
 * databaseUpdateUser writes the name and picture reference.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.utils.PlaceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import app.pvp.UserProfile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProfileActivity extends AppCompatActivity {

    private LottieAnimationView anim;
    private CircleImageView civ;
    private ImageView frame;

    /**
     * Becomes true only after a picked image has been both shown and written to the file; other
     * classes read it through getIsPictureChanged.
     */
    private boolean isPictureChanged = false;

    /**
     * JPEG quality on Android's 0 to 100 scale; 100 keeps the most detail and gives the largest
     * output, for both the stored file and the upload bytes.
     */
    private static final int IMAGE_QUALITY = 100;

    private ViewStub uploadScreen;

    private StorageReference storageRef;

    /**
     * JPEG bytes of the last successfully stored pick; it stays null until then, and savePicture
     * fails its precondition with IllegalArgumentException while it is null.
     */
    private byte[] updatedPicture;

    /**
     * Assigned only through setMyUser; savePicture reads its tag, so it must be set before an
     * upload starts.
     */
    private UserProfile myUser;

    // Access a Cloud Firestore instance from your Activity
    private FirebaseFirestore db;

    String last_pic_signature;

    private static final int REQUEST_CODE = 1213;
    /**
     * onActivityResult acts on a result only when it arrives with this code.
     */
    private static final int PROFILE_IMAGE_REQ_CODE = 101;
    private static final int GALLERY_IMAGE_REQ_CODE = 102;
    private static final int CAMERA_IMAGE_REQ_CODE = 103;
    SharedPreferences settings;
    Activity mActivity;
    /**
     * Lines of bad_words.csv; onCreate replaces it with a fixed-size list from Arrays.asList,
     * which can be read and set but not grown or shrunk.
     */
    List<String> wordsList;

    /**
     * Writes the name and picture that this screen edits to the users document whose id is the
     * player's tag; the other fields (GP, email, orders) stay as the store holds them.
     */
    private void databaseUpdateUser(UserProfile user) {
        // Firestore update fails when the document does not exist rather than creating it; that
        // failure, like any other, goes to FinishOnFailureListener.
        db.collection("users").document(user.getTag())
                .update("username", user.getUsername(), "profilePicReference", user.getProfilePicReference())
                .addOnSuccessListener(new FinishOnSuccessListener(this))
                .addOnFailureListener(new FinishOnFailureListener(this));
    }

    /**
     * Asks the input method to hide the soft keyboard using the decor view's window token; a null
     * activity or window makes it return without doing anything.
     */
    private void hideKeyboard(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard when a finger lifts or moves outside the focused EditText, then always
     * passes the event on so normal touch handling still runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        // Fields whose class name starts with android.webkit. are left alone, so web content keeps
        // its own keyboard handling.
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the same frame as the view's left and top bounds.
            // Example: view at screen x 100 with left 20 and a raw touch at x 50 gives x = 50 + 20
            // - 100 = -30, which is left of 20, so the keyboard hides.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                hideKeyboard(this);
        }
        return super.dispatchTouchEvent( event );
    }

    /**
     * Binds the avatar, cosmetic animation and frame views and shows the cached own picture. A
     * cosmetic is applied only when one is stored, and settings must already be assigned because
     * current_cosmetic is read from it.
     */
    private void initProfileView() {
        civ = findViewById(R.id.boost_civ);
        anim = findViewById(R.id.aviation);
        frame = findViewById(R.id.frame);

        Bitmap profPic = PlaceUtils.getOwnPicFromCache(this);
        civ.setImageBitmap(profPic);

        // create cosmetics
        String current_cosmetic = settings.getString("current_cosmetic", null);
        if (current_cosmetic != null) PlaceUtils.setCosmetic(this, civ, anim, frame, current_cosmetic);
    }

    /**
     * These static accessors let the listener classes that hold this activity read and write its
     * private views and state directly.
     */
    public static LottieAnimationView getAnim(ProfileActivity activity) {
        return activity.anim;
    }

    public static CircleImageView getCiv(ProfileActivity activity) {
        return activity.civ;
    }

    public static ImageView getFrame(ProfileActivity activity) {
        return activity.frame;
    }

    public static boolean getIsPictureChanged(ProfileActivity activity) {
        return activity.isPictureChanged;
    }

    public static UserProfile getMyUser(ProfileActivity activity) {
        return activity.myUser;
    }

    public static ViewStub getUploadScreen(ProfileActivity activity) {
        return activity.uploadScreen;
    }

    public static void setMyUser(ProfileActivity activity, UserProfile myUser) {
        activity.myUser = myUser;
    }

    /**
     * The run wrappers let those classes call the private update, upload and dialog methods.
     */
    public static void runDatabaseUpdateUser(ProfileActivity activity, UserProfile user) {
        activity.databaseUpdateUser(user);
    }

    public static void runSavePicture(ProfileActivity activity) {
        activity.savePicture();
    }

    public static void runShowWarningDialog(ProfileActivity activity, String warning) {
        activity.showWarningDialog(warning);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        settings = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        // SharedPreferences holds change listeners weakly, so keeping this one in a field is what
        // keeps it registered. The field is initialized with the instance, so it is already
        // non-null here.
        settings.registerOnSharedPreferenceChangeListener(listener);

        mActivity = this;
        wordsList = new ArrayList<>();

        String pull = PlaceUtils.getJsonFromAssets(getApplicationContext(), "bad_words.csv");
        // Splitting on \r?\n gives the same words for files with either line ending, and
        // String.split drops trailing empty strings, so a final newline adds no blank entry.
        wordsList = Arrays.asList(pull.split("\\r?\\n"));

        uploadScreen = findViewById(R.id.upload_screen);
        // The upload overlay starts hidden; other classes reach it through getUploadScreen.
        uploadScreen.setVisibility(View.GONE);

        EditText nicknameEdit = findViewById(R.id.et_nickname);

        // Must run after settings is assigned above, since initProfileView reads the stored
        // cosmetic from it.
        initProfileView();

        // create nickname and tag views
        String myTag = settings.getString("tag", "#0000");
        String myName = settings.getString("username", "user");
        last_pic_signature = settings.getString("profile_pic_signature", "signature");
        nicknameEdit.setHint(myName);

        // Get a Cloud Firestore instance
        db = FirebaseFirestore.getInstance();

        storageRef = FirebaseStorage.getInstance().getReference();

        // load user from db
        ProfileLoadCompleteListener loadCallback = new ProfileLoadCompleteListener(this);
        // The fetch is asynchronous, so the buttons wired below are already clickable before
        // ProfileLoadCompleteListener receives the result.
        db.collection("users").document(myTag)
            .get()
            .addOnCompleteListener(loadCallback);

        OpenMarketClickListener marketListener = new OpenMarketClickListener(this);
        MaterialButton marketOpenBtn = findViewById(R.id.btn_market);
        marketOpenBtn.setOnClickListener(marketListener);

        PhotoPickerClickListener profilePickerClickListener = new PhotoPickerClickListener(this);
        MaterialButton profilePictureBtn = findViewById(R.id.btn_change_picture);
        profilePictureBtn.setOnClickListener(profilePickerClickListener);

        ProfileSaveClickListener profileSaveListener = new ProfileSaveClickListener(this, nicknameEdit);
        MaterialButton profileSaveBtn = findViewById(R.id.btn_save);
        profileSaveBtn.setOnClickListener(profileSaveListener);
    }

    /**
     * Uploads updatedPicture to profile_pictures/<tag without its first character>.jpg, then
     * chains DownloadUrlContinuation on the same reference and ProfilePictureUploadListener for
     * completion. Example: tag #1234 uploads to profile_pictures/1234.jpg. It needs myUser set and
     * a stored pick, or it throws before any upload starts.
     */
    private void savePicture() {
        String tag = myUser.getTag().substring(1);

        StorageReference picRef = storageRef.child("profile_pictures/" + tag + ".jpg");

        // start the upload of the picture bytes
        byte[] bytes = updatedPicture;
        Preconditions.checkArgument(bytes != null, "bytes cannot be null");
        UploadTask uploadTask = picRef.putBytes(bytes);
        DownloadUrlContinuation continuation = new DownloadUrlContinuation(this, picRef);

        uploadTask.continueWithTask(continuation)
                .addOnCompleteListener(new ProfilePictureUploadListener(this, tag));
    }

    /**
     * Writes the bitmap as JPEG to the file myPicture in internal files storage, replacing any
     * earlier one. Returns true on success and false after an IOException.
     */
    public boolean saveBitmapToCache(final Bitmap bitmap) {
        File cacheFile = new File(getFilesDir(), "myPicture");
        try {
            FileOutputStream fos = new FileOutputStream(cacheFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, fos);
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Acts only on a successful result with PROFILE_IMAGE_REQ_CODE: it decodes the picked Uri,
     * shows the image and, if the file write succeeds, marks the picture changed and keeps its
     * JPEG bytes. A decode failure returns with all state unchanged. A failed file write still
     * shows the new image but leaves isPictureChanged and updatedPicture as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        if(resultCode==RESULT_OK)
        {
            Uri pickedImgUri=data.getData();
            Bitmap selectedImage;

            if (requestCode==PROFILE_IMAGE_REQ_CODE) {
                try {
                    selectedImage =
                            MediaStore.Images.Media.getBitmap(this.getContentResolver(), pickedImgUri);
                } catch (IOException e) {

                    e.printStackTrace();
                    return;
                }
                civ.setImageBitmap(selectedImage);
                if (saveBitmapToCache(selectedImage)) {
                    isPictureChanged = true;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The image is compressed a second time, now into memory, so the upload bytes
                    // match the stored file's format and quality.
                    selectedImage.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, baos);
                    updatedPicture = baos.toByteArray();
                }
            }
        }
    }

    /**
     * Shows a cancelable dialog with a transparent background, the warning text and an OK button
     * that dismisses it. It is skipped while the activity is finishing, since adding a window for
     * a finishing activity can throw.
     */
    private void showWarningDialog(String warning) {
        if (isFinishing())
            return;

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        TextView textView = dialog.findViewById(R.id.warning_text);
        textView.setText(warning);

        MaterialButton okButton = dialog.findViewById(R.id.warning_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Keeps the screen in line with preferences. A username change writes the new name into the
     * nickname field, falling back to John if the key was removed. A current_cosmetic change
     * reapplies the cosmetic unless the value is now missing.
     */
    SharedPreferences.OnSharedPreferenceChangeListener listener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                    if ("username".equals(key)) {
                        EditText editView = findViewById(R.id.et_nickname);
                        String username = prefs.getString(key, "John");
                        editView.setText(username);
                    }
                    if ("current_cosmetic".equals(key)) {
                        String cosmetic_name = prefs.getString("current_cosmetic", null);
                        if (cosmetic_name != null)
                            PlaceUtils.setCosmetic(mActivity, civ, anim, frame, cosmetic_name);
                    }
                }
            };
}
