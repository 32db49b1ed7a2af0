/*
 * Builds the settings screen: a music switch and a volume slider backed by the "myPrefsKey"
 * preferences, a version label, and a profile card. Music control goes through a bound
 * BackgroundSoundService. onStart binds it through mConnection, and onStop unbinds it. The switch
 * and slider listeners reach the service through static accessors, and they check mBounded first.
 * A Google sign-in flow turns a Google ID token into a Firebase credential. On success,
 * SignInCompleteListener stores the user's uid. The static getters and setters give those separate
 * listener classes access to the fragment's private state.
 */
package com.velvavo.velvavo.main_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.services.BackgroundSoundService;

public class SettingsFragment extends Fragment {
    // UI
    private View view;
    /**
     * Kept so that SliderTouchListener can turn music off through getMusicSwitch.
     */
    private SwitchMaterial music_switch;
    private Activity myActivity;
    private SharedPreferences settings;

    // Music
    private BackgroundSoundService mServer;
    /**
     * Checked by the listeners before they call mServer. It is cleared whenever this fragment or
     * MusicSwitchListener unbinds.
     */
    private boolean mBounded;
    /**
     * Null until the first onStart. MusicSwitchListener reuses it to bind, start and stop the
     * service.
     */
    private Intent myService;

    // Google Sign
    private GoogleSignInClient mGoogleSignInClient;
    private FirebaseAuth mAuth;
    /**
     * Request code that ties the sign-in result in onActivityResult to signIn. Its only rule is
     * that both places use the same value.
     */
    private static final int RC_SIGN_IN = 9001;
    private final boolean showOneTapUI = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.settings, container, false);

        myActivity = getActivity();
        // All settings on this screen share this private preferences file with the listener
        // classes through getSettings.
        settings = myActivity.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);

        // settings must be set before these two calls, because both read their saved values from
        // it.
        init_music_switch_button();
        init_slider();

        TextView version_text_view = view.findViewById(R.id.textViewVersion);
        version_text_view.setText("App ver. 2.6.3");

        MaterialCardView privacy = view.findViewById(R.id.cardview_profile);
        // Tapping the profile card is handled by ProfileOpenClickListener.
        privacy.setOnClickListener(new ProfileOpenClickListener(this));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The intent is rebuilt on each start. BIND_AUTO_CREATE creates the service if it is not
        // already running.
        myService = new Intent(myActivity, BackgroundSoundService.class);
        myActivity.bindService(myService, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unbinding only while bound avoids the IllegalArgumentException that unbindService throws
        // for a connection that is not registered.
        if (mBounded) {
            myActivity.unbindService(mConnection);
            mBounded = false;
        }
    }

    /**
     * onStart, onStop and MusicSwitchListener all use this one connection object, so each unbind
     * matches the bind it undoes.
     */
    ServiceConnection mConnection = new GameServiceConnection(this);

    private void init_music_switch_button() {
        music_switch = view.findViewById(R.id.music_switch);
        // Music defaults to off when nothing has been saved.
        boolean switchOn = settings.getBoolean("switchMusic", false);
        // The saved state is set before the listener is attached. Otherwise restoring it would
        // start or stop the service and rewrite the preference.
        music_switch.setChecked(switchOn);
        music_switch.setOnCheckedChangeListener(new MusicSwitchListener(this));

    }

    private void init_slider() {
        Slider volume_slider = view.findViewById(R.id.volume_slider);
        // Volume defaults to 5 when nothing has been saved. It is likewise set before the
        // listeners are attached, so the restore does not call VolumeChangeListener.
        float current_volume = settings.getFloat("master_volume", (float) 5);
        volume_slider.setValue(current_volume);
        volume_slider.addOnChangeListener(new VolumeChangeListener(this));
        volume_slider.addOnSliderTouchListener(new SliderTouchListener(this));

    }

    // Account Auth
    public void initGoogleAuth() {
        // requestIdToken is what makes account.getIdToken() available for the Firebase credential
        // later on.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(myActivity, gso);
        mAuth = FirebaseAuth.getInstance();
        // signIn needs the client built above, and firebaseAuthWithGoogle needs mAuth. So this
        // method must run before either of them.
        signIn();
    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // A failed or cancelled sign-in shows up as an ApiException from getResult. The catch
            // below leaves the stored settings unchanged.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account.getIdToken());
            } catch (ApiException e) {
                // Google Sign In failed
            }
        }
    }

    private void firebaseAuthWithGoogle(String idToken) {
        // A Google credential is built here from the ID token alone, with null for the access
        // token.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        // Passing myActivity ties the completion listener to the activity's lifecycle.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(myActivity, new SignInCompleteListener(this));
    }

    private void showThanksDialog() {
        // The dialog is not shown while the activity is finishing, because a dialog shown on a
        // finishing activity can fail to attach.
        if (!myActivity.isFinishing()) {
            Dialog thanks_dialog = new Dialog(myActivity);
            thanks_dialog.setContentView(R.layout.thanks_dialog);
            // The transparent window background lets the dialog layout's own shape show through.
            thanks_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Being cancelable, the dialog can also be closed with back or by tapping outside it,
            // not only with the ok button.
            thanks_dialog.setCancelable(true);

            MaterialButton ok_button = thanks_dialog.findViewById(R.id.ok_button);
            ok_button.setOnClickListener(new DismissClickListener(this, thanks_dialog));

            thanks_dialog.show();
        }
    }

    /**
     * These static accessors let the listener classes in this package read and change the
     * fragment's private state.
     */
    public static FirebaseAuth getAuth(SettingsFragment settingsFragment) {
        return settingsFragment.mAuth;
    }

    public static Activity getMyActivity(SettingsFragment settingsFragment) {
        return settingsFragment.myActivity;
    }

    public static Intent getServiceIntent(SettingsFragment settingsFragment) {
        return settingsFragment.myService;
    }

    public static SharedPreferences getSettings(SettingsFragment settingsFragment) {
        return settingsFragment.settings;
    }

    public static boolean isBounded(SettingsFragment settingsFragment) {
        return settingsFragment.mBounded;
    }

    public static void setServer(SettingsFragment settingsFragment, BackgroundSoundService mServer) {
        settingsFragment.mServer = mServer;
    }

    public static void setBounded(SettingsFragment settingsFragment, boolean mBounded) {
        settingsFragment.mBounded = mBounded;
    }

    /**
     * The server may no longer be bound, so the callers check isBounded before using it.
     */
    public static BackgroundSoundService getServer(SettingsFragment settingsFragment) {
        return settingsFragment.mServer;
    }

    public static SwitchMaterial getMusicSwitch(SettingsFragment settingsFragment) {
        return settingsFragment.music_switch;
    }
}
