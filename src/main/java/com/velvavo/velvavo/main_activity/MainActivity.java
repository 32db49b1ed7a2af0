/*
 * Main screen that, on creation, empties the panorama cache, checks once per purge epoch that the
 * stored user still exists in Firestore, sets up notifications, connectivity and the bottom
 * navigation, and decides whether a guest account is needed. Account creation runs later from
 * startupTasks: a Firestore transaction bumps a global counter, the number becomes the tag,
 * preferences are written and the profile is saved, with progress on one shared LoadingDialog. The
 * preference keys tag and isSynced link these steps, and the placeholders #0000 and Temporary mean
 * no saved account.
 */
package com.velvavo.velvavo.main_activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.appodeal.ads.Appodeal;
import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.dialogs.ContinueDialog;
import com.velvavo.velvavo.dialogs.LoadingDialog;
import com.velvavo.velvavo.dialogs.NoInternetDialog;
import com.velvavo.velvavo.services.DailyResetScheduler;
import com.velvavo.velvavo.services.MyReceiver;
import com.velvavo.velvavo.utils.AppUpdateHelper;
import com.velvavo.velvavo.utils.CurrencyUtils;
import com.velvavo.velvavo.utils.ReviewPrompt;

import app.pvp.UserProfile;

import java.io.File;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

/**
 * Primary application screen.
 *
 * <ul>
 *   <li>Hosts the bottom navigation, notification/connectivity receivers and the daily-reward UI.</li>
 *   <li>Creates a guest user profile on first launch.</li>
 *   <li>Verifies once per purge epoch that the remote user still exists and resets local data if not.</li>
 *   <li>Initializes ads and in-app updates and sets up Firebase topic subscriptions.</li>
 * </ul>
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Compared with the stored last_verified_epoch (default 0): with value 1 the remote check runs
     * until 1 is stored, and raising it makes every install check once more.
     */
    private static final int CURRENT_PURGE_EPOCH = 1;
    private static final String TAG = "mydata";

    /**
     * Assigned when user creation starts; databaseSetUser and the welcome dialog read it
     * afterwards.
     */
    private FirebaseFirestore db;
    /**
     * Private preferences holding the account, sync, daily-task and ad flags that every step below
     * reads or writes.
     */
    private SharedPreferences settings;

    /**
     * Shared progress dialog, created by handleFirstLaunchFlow or lazily by
     * fetchTotalUserCountAndCreate, then advanced to 0.25, 0.5, 0.9 and 1.0 by the later steps.
     */
    private LoadingDialog loadingScreen;
    private ViewStub gpMenuStub;
    private ContinueDialog welcomeDialog;
    private View gpMenu;
    /**
     * Fragment last chosen by the bottom navigation; the Home actions cast it to HomeFragment.
     */
    private Fragment currentFragment;

    /**
     * Main-thread handler carrying the countdown runnable; onDestroy removes all its pending
     * callbacks.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private AlertDialog noInternetDialog;
    private final BroadcastReceiver connectivityReceiver = new MyReceiver();
    private AppUpdateHelper inAppUpdate;

    //region ===== Lifecycle =====

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is built with it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        settings = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);

        clearPanoramaCacheFolder();

        // Fast gate: ensure user exists once per epoch.
        verifyRemoteUserOncePerEpoch();

        createNotificationChannel();
        registerConnectivityReceiver();
        initBottomNavigationBar();

        // Runs before the posted startupTasks, so the isSynced flag it writes is already in place
        // when startupTasks decides whether to allocate a tag.
        handleFirstLaunchFlow();
        initDailyTaskDrawer();
        syncAdStatusFromIntent(getIntent());

        inAppUpdate = new AppUpdateHelper(this);

        // Posting to the content view defers the ad, update and account work until after onCreate
        // returns and the view is attached.
        View root = findViewById(android.R.id.content);
        root.post(this::startupTasks);
    }


    @Override
    public void onDestroy() {
        dismissDialogSafely(loadingScreen);
        // Drops the midnight countdown and any other runnable still queued on the handler.
        if (uiHandler != null) uiHandler.removeCallbacksAndMessages(null);
        inAppUpdate.onDestroy();
        super.onDestroy();
    }

    /** Deferred startup work, run once the content view has been attached. */
    private void startupTasks() {
        initAppodeal();
        inAppUpdate.checkForAppUpdate();

        // A saved account already has isSynced true by now, because syncLocalGpWithServer ran in
        // onCreate, so only a placeholder account reaches the counter transaction.
        if (!settings.getBoolean("isSynced", false)) {
            fetchTotalUserCountAndCreate();
        }
    }

    /**
     * Entry used by DispatchRunnable for any kind other than 0.
     */
    public static void runOnCreateSetup(MainActivity activity) {
        activity.startupTasks();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent with showNoInternet true shows the dialog fragment; any other intent dismisses
        // the one tagged NoInternetDialog, if present.
        if (intent.getBooleanExtra("showNoInternet", false)) {
            showNoInternetDialog();
        } else {
            DialogFragment dialog = (DialogFragment)
                    getSupportFragmentManager().findFragmentByTag("NoInternetDialog");
            if (dialog != null) dialog.dismissAllowingStateLoss();
        }
    }

    @Override public void onResume() {
        super.onResume();
        inAppUpdate.onResume();
        registerConnectivityReceiver();
    }
    /**
     * The connectivity receiver is unregistered on stop and registered again in onResume.
     */
    @Override public void onStop() { unregisterSafe(connectivityReceiver); super.onStop(); hideNoInternetDialog(); }
    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        inAppUpdate.onActivityResult(requestCode, resultCode);
    }
    /**
     * Back sends the whole task to the background instead of finishing this activity.
     */
    @Override public void onBackPressed() { moveTaskToBack(true); }

    //endregion

    //region ===== User flow (existence / profile creation) =====

    /** Runs the remote user check once per purge epoch. */
    private void verifyRemoteUserOncePerEpoch() {
        final int today = CURRENT_PURGE_EPOCH;
        final int last = settings.getInt("last_verified_epoch", 0); // 0 = never
        // Once the stored epoch reaches the constant, no network call is made.
        if (last >= today) return;
        verifyRemoteUser(today);
    }

    /** MainActivity-only remote verify (user doc lives in root collection `users`). */
    private void verifyRemoteUser(int today) {
        final String tag = settings.getString("tag", "#0000");
        if ("#0000".equals(tag)) {
            // Nothing to verify yet (first-boot flow handles creation).
            settings.edit().putInt("last_verified_epoch", today).apply();
            return;
        }

        // The epoch is stored after both success and failure, so a failed check is not retried
        // until CURRENT_PURGE_EPOCH grows.
        FirebaseFirestore.getInstance()
                .collection("users")
                .document(tag)
                .get()
                .addOnSuccessListener(ds -> {
                    if (!ds.exists()) {
                        // User missing server-side → wipe local & restart.
                        settings.edit().clear().putString("tag", "#0000").putInt("geo_points", 0).apply();
                        // NEW_TASK with CLEAR_TASK drops the current task so a fresh MainActivity
                        // starts.
                        startActivity(new Intent(this, MainActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                    settings.edit().putInt("last_verified_epoch", today).apply();
                })
                .addOnFailureListener(e -> {
                    Log.w(TAG, "User verification failed", e);
                    settings.edit().putInt("last_verified_epoch", today).apply();
                });
    }

    /** Handles initial first-launch vs existing user branching. */
    private void handleFirstLaunchFlow() {
        String tag = settings.getString("tag", "#0000");
        // Any tag other than the two placeholders counts as a saved account.
        if (!"#0000".equals(tag) && !"Temporary".equals(tag)) {
            syncLocalGpWithServer();
            return;
        }

        loadingScreen = new LoadingDialog(this);
        // The dialog is shown only while the activity is not finishing, but it is created either
        // way so later updateProgress calls have a target.
        if (!isFinishing()) {
            loadingScreen.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingScreen.setCancelable(false);
            loadingScreen.show();
        }

        // This branch runs while no tag has been stored or only the placeholder tag is stored;
        // isSynced false makes startupTasks allocate a tag.
        settings.edit()
                .putString("tag", "Temporary")
                .putBoolean("isSynced", false)
                .putBoolean("ad_watched", true)
                .putBoolean("subscription_status", false)
                .apply();
    }



    /** Increments the global user count and allocates a tag/profile from it. */
    private void fetchTotalUserCountAndCreate() {
        if (loadingScreen == null) {
            loadingScreen = new LoadingDialog(this);
            if (!isFinishing()) {
                loadingScreen.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                loadingScreen.setCancelable(false);
                loadingScreen.show();
            }
        }
        loadingScreen.updateProgress(0.25f);

        db = FirebaseFirestore.getInstance();
        DocumentReference counterRef = db.collection("utils").document("user_count");
        // The counter is read and written in one transaction, so concurrent installs get distinct
        // numbers; the number or the failure is then handed on.
        db.runTransaction(t -> {
            return incrementUserCount(counterRef, t);
        })
                .addOnSuccessListener(this::handleUserCountFetched)
                .addOnFailureListener(this::handleTagAllocationFailure);
    }

    /** Atomic increment of the global user counter (runs inside a Firestore transaction). */
    static Long incrementUserCount(DocumentReference counterRef, Transaction t) throws FirebaseFirestoreException {
        // A missing count field counts as 0, so the first user gets 1; a stored 41 becomes 42,
        // which is written back and returned.
        long count = 0L;
        Long snap = t.get(counterRef).getLong("count");
        if (snap != null) count = snap;
        count += 1;
        t.update(counterRef, "count", count);
        return count;
    }

    /** Called after the counter was updated; creates the user from the new count. */
    private void handleUserCountFetched(Long uniqueNum) {
        final int counter = uniqueNum.intValue();
        createUserEfficient(counter);
    }

    /** Static entry points used by the listener classes of this package. */
    public static void onUserCountFetched(MainActivity activity, Long uniqueNum) {
        activity.handleUserCountFetched(uniqueNum);
    }

    public static void onTagAllocationFailed(MainActivity activity, Exception e) {
        activity.handleTagAllocationFailure(e);
    }

    public static void onUserSaveFailed(MainActivity activity, Exception e) {
        activity.handleUserSaveFailure(e);
    }

    public static void onUserSaved(MainActivity activity, UserProfile data, Void aVoid) {
        activity.handleUserSaved(data, aVoid);
    }

    public static void onReviewDialogClosed(MainActivity activity, int totalGeoPoints) {
        activity.handleReviewDialogClosed(totalGeoPoints);
    }

    /** Falls back to an emergency tag when the counter transaction fails. */
    private void handleTagAllocationFailure(Exception e) {
        Log.e(TAG, "Cannot allocate user tag", e);
        // Counter tags are positive, so this negative number cannot match one of them.
        final int emergencyTag = generateEmergencyTag();
        createUserEfficient(emergencyTag);
    }

    /** Negative tag derived from the user id or device id, apart from counter tags (no uniqueness guarantee). */
    private int generateEmergencyTag() {
        String deviceId;
        // The Firebase user id is preferred, then ANDROID_ID, then a random UUID when ANDROID_ID
        // is null.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            deviceId = user.getUid();
        } else {
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            if (deviceId == null) deviceId = UUID.randomUUID().toString();
        }
        // Only the last four characters are hashed; masking to 16 bits and adding 1 gives 1 to
        // 65536, then negated. For "abcd" the hash 2987074 masks to 37954, giving -37955.
        String last4 = deviceId.substring(deviceId.length() - 4);
        return -((last4.hashCode() & 0xFFFF) + 1);
    }

    /** Builds a fresh {@link UserProfile}, writes local prefs, then persists to Firestore. */
    private void createUserEfficient(int counter) {
        Log.d(TAG, "counter: " + counter);

        // The tag is '#' plus the number: counter 7 gives "#7" plus three random letters, e.g.
        // "#7QKD", while 1234 or any longer number stays unpadded, e.g. "#12345".
        String tag = "#" + counter;
        Random random = new Random();
        // Pad the tag with random uppercase letters up to five characters.
        while (tag.length() < 5) {
            // nextInt(26) added to 'A' picks one letter from A to Z.
            char c = (char) (random.nextInt('Z' - 'A' + 1) + 'A');
            tag = tag + c;
        }

        String username = "Guest_" + counter;
        // nextInt(4) + 1 yields pic1 to pic4.
        String profilePicture = "pic" + (random.nextInt(4 - 1 + 1) + 1);
        UserProfile data = new UserProfile(tag, username, profilePicture, "cosm0");

        // The Messaging topic is the tag without its leading '#'.
        subscribeToTopic(tag.substring(1));


        // Preferences are written before the server write; a failed save puts the placeholder tag
        // back, and isSynced turns true only in handleUserSaved.
        settings.edit()
                .putString("tag", tag)
                .putString("username", username)
                .putString("profile_picture", profilePicture)
                .putInt("geo_points", 100)
                .putString("current_cosmetic", "cosm0")
                .putStringSet("owned_cosmetics", new HashSet<>(data.getOwnedCosmetics()))
                .apply();

        // databaseSetUser calls updateProgress on loadingScreen, which
        // fetchTotalUserCountAndCreate has already created on this path.
        databaseSetUser(data);
    }

    /** Writes the new {@link UserProfile} to Firestore. */
    private void databaseSetUser(UserProfile data) {
        if (db == null) db = FirebaseFirestore.getInstance();
        loadingScreen.updateProgress(0.9f);

        // The document id is the tag, the same key verifyRemoteUser reads on later launches.
        db.collection("users").document(data.getTag())
                .set(data)
                .addOnSuccessListener(aVoid -> handleUserSaved(data, aVoid))
                .addOnFailureListener(this::handleUserSaveFailure);
    }

    private void handleUserSaved(UserProfile data, Void aVoid) {
        loadingScreen.updateProgress(1.0f);
        // The Home tab shown so far read the placeholder account: built again, it reads the guest's GP and picture.
        if (currentFragment instanceof HomeFragment) loadFragment(currentFragment = new HomeFragment());
        if (!isFinishing()) {
            welcomeDialog = new ContinueDialog(this, db, data);
            welcomeDialog.setCanceledOnTouchOutside(false);
            welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            welcomeDialog.show();
        }
        // isSynced turns true only here, so later launches no longer allocate a tag.
        settings.edit().putBoolean("isSynced", true).apply();
        dismissDialogSafely(loadingScreen);
    }

    private void handleUserSaveFailure(Exception e) {
        Log.w(TAG, "Failed adding user", e);
        // Restoring the placeholder tag with isSynced still false makes the next launch run the
        // first-launch flow and allocate a new counter number.
        settings.edit().putString("tag", "Temporary").apply();
        loadingScreen.updateProgress(1.0f);
        dismissDialogSafely(loadingScreen);
    }
    //endregion

    public static void showFragment(MainActivity activity, Fragment fragment) {
        activity.loadFragment(fragment);
    }

    public static Fragment getCurrentFragment(MainActivity activity) {
        return activity.currentFragment;
    }

    public static void setCurrentFragment(MainActivity activity, Fragment currentFragment) {
        activity.currentFragment = currentFragment;
    }

    public static Handler getUiHandler(MainActivity activity) {
        return activity.uiHandler;
    }

    //region ===== Home actions =====

    /** Opens the profile for the Home profile card ("home_frag_profile"), otherwise the GP market. */
    public void goToShop(String source) {
        // These Home actions cast currentFragment to HomeFragment and pass a null view, so they
        // assume the Home tab is showing.
        if ("home_frag_profile".equals(source)) new ProfileClickListener((HomeFragment) currentFragment).onClick(null);
        else new MarketClickListener((HomeFragment) currentFragment).onClick(null);
    }

    /** Singleplayer PLAY: pays for the game and starts it (GeoPointsClickListener). */
    public void loadPlayFragment() {
        new GeoPointsClickListener((HomeFragment) currentFragment).onClick(null);
    }

    /** 1v1 PLAY: pays the chosen bet and opens the PvP room (BetClickListener). */
    public void swapPlayFragmentBet() {
        new BetClickListener((HomeFragment) currentFragment).onClick(null);
    }

    //endregion

    private void loadFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the swap run from asynchronous callbacks after state is
        // saved, at the cost of losing the change if that state is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flFragment, fragment)
                .commitAllowingStateLoss();
    }

    //region ===== Bottom navigation =====

    /** Configures MeowBottomNavigation icons and routes taps to fragments. */
    private void initBottomNavigationBar() {
        MeowBottomNavigation bottomNavigation = findViewById(R.id.bottomNavigation);

        // Model ids 1 to 4 are the ids the click handler and NavigationItemListener map to
        // fragments.
        bottomNavigation.add(new MeowBottomNavigation.Model(1, R.drawable.ic_icon_trekking_100));
        bottomNavigation.add(new MeowBottomNavigation.Model(2, R.drawable.ic_icon_google_pin_circle_100));
        bottomNavigation.add(new MeowBottomNavigation.Model(3, R.drawable.ic_icon_people_100));
        bottomNavigation.add(new MeowBottomNavigation.Model(4, R.drawable.ic_icon_settings_100));

        bottomNavigation.setOnClickMenuListener(item -> {
            int id = item.getId();

            if (id == 1) {
                currentFragment = new LeaderboardsFragment();
            } else if (id == 2) {
                currentFragment = new HomeFragment();
            } else if (id == 3) {
                currentFragment = new FriendsFragment();
            } else if (id == 4) {
                currentFragment = new SettingsFragment();
            }
            // Each tap builds a new fragment instance; an unknown id reloads the current one.
            loadFragment(currentFragment);
        });

        // Reselecting the shown tab does nothing, so its fragment is not rebuilt.
        bottomNavigation.setOnReselectListener(item -> { });

        bottomNavigation.setOnShowListener(new NavigationItemListener(this));

        // Home (id 2) is selected at start.
        bottomNavigation.show(2, true);
    }

    //endregion

    //region ===== Gold points menu stub =====

    public View getInflatedView() {
        return gpMenu;
    }

    public ViewStub getInflatedViewStub() {
        return gpMenuStub;
    }

    public View inflateViewStub() {
        // ViewStub.inflate replaces the stub in the layout, so this is meant to run once; before
        // it runs, getInflatedView returns null.
        gpMenuStub = findViewById(R.id.gp_menu_stub);
        gpMenu = gpMenuStub.inflate();
        return gpMenu;
    }

    //endregion

    //region ===== Connectivity / no-internet dialog =====

    private void registerConnectivityReceiver() {
        try {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // From API 33 the overload with an export flag is used, keeping the receiver not
            // exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(connectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(connectivityReceiver, filter);
            }
        } catch (IllegalArgumentException ignored) { }
    }

    private void unregisterSafe(BroadcastReceiver receiver) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is ignored here.
        try { unregisterReceiver(receiver); } catch (IllegalArgumentException ignored) {}
    }

    private void showNoInternetDialog() {
        // The tag lookup keeps a second copy of the dialog from being shown.
        if (getSupportFragmentManager().findFragmentByTag("NoInternetDialog") != null) return;
        NoInternetDialog.newInstance().show(getSupportFragmentManager(), "NoInternetDialog");
    }

    private void hideNoInternetDialog() {
        if (noInternetDialog != null) {
            noInternetDialog.dismiss();
            noInternetDialog = null;
        }
    }

    //endregion

    //region ===== UI helpers =====

    private void dismissDialogSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private void clearPanoramaCacheFolder() {
        File folder = new File(getCacheDir(), "panoramaFolder");
        if (folder.isDirectory()) {
            // Only files directly inside the folder are deleted; requireNonNull throws if
            // listFiles returns null.
            for (File f : Objects.requireNonNull(folder.listFiles())) {
                //noinspection ResultOfMethodCallIgnored
                f.delete();
            }
        }
    }

    private void syncAdStatusFromIntent(Intent intent) {
        // A missing extra counts as watched; this runs after handleFirstLaunchFlow, so the
        // intent's value replaces the first-launch default.
        boolean watched = intent.getBooleanExtra("watched_ad", true);
        settings.edit().putBoolean("ad_watched", watched).apply();
    }
    //endregion

    //region ===== Notifications / topics =====

    private void createNotificationChannel() {
        // The channel is created on every launch; creating one with an existing id does not add a
        // duplicate.
        NotificationChannel channel = new NotificationChannel(
                "MY_ID_1",
                "MY_CHANNEL",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setDescription("MY_CHANNEL_DESCRIPTION");
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    private void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(this::handleTopicSubscribed);
    }

    private void handleTopicSubscribed(Task<Void> task) {
        // Progress moves to 0.5 only when the subscription succeeds.
        if (!task.isSuccessful()) return;
        loadingScreen.updateProgress(0.5f);
    }
    //endregion

    //region ===== Ads / review / GP sync =====

    /** Initializes Appodeal and caches ads. */
    private void initAppodeal() {
        Appodeal.initialize(this, getString(R.string.appodeal_id),
                131,
                MainActivity::logAppodealInitResult);
        Appodeal.cache(this, Appodeal.INTERSTITIAL);
        Appodeal.setLogLevel(com.appodeal.ads.utils.Log.LogLevel.verbose);
    }
    static void logAppodealInitResult(List<?> errors) {
        // A null error list is logged as OK.
        Log.d(TAG, "Appodeal init: " + (errors != null ? errors : "OK"));
    }



    /** Notifies HomeFragment and considers an in-app review prompt. */
    private void handleReviewDialogClosed(int totalGeoPoints) {
        // Serves as the callback of the daily reward's GP increment; the points total it receives
        // is not read.
        if (currentFragment instanceof HomeFragment) ((HomeFragment) currentFragment).onDialogClosed();
        ReviewPrompt.maybeAskForReview(this, settings);
    }

    private void syncLocalGpWithServer() {
        // isSynced is set before the server call, so the GP push runs once per unsynced period and
        // startupTasks then sees an account that needs no new tag.
        if (settings.getBoolean("isSynced", false)) return;
        settings.edit().putBoolean("isSynced", true).apply();

            // The local geo_points count (0 if absent) is sent to changeGP with an empty callback.
            CurrencyUtils.changeGP(
                    this,
                    settings.getInt("geo_points", 0),
                    points -> {
                    }
            );
    }
    //endregion

    //region ===== Daily task drawer / reward =====

    /** Initializes the daily-task {@link SlidingDrawer} and wires reward claiming + midnight countdown. */
    private void initDailyTaskDrawer() {
        SlidingDrawer drawer = findViewById(R.id.sliding_drawer);
        View layout = findViewById(R.id.content);
        TextView dayO = layout.findViewById(R.id.day_one);
        TextView dayT = layout.findViewById(R.id.day_two);

        // A day change resets the daily flags first, so the drawer below shows today's state.
        DailyResetScheduler.ensureScheduled(this);

        dayO.setText("PLAY 3 GAMES");
        dayT.setText("GET 15000+ SCORE");

        boolean taskOneDone = settings.getBoolean("task_status_1", false);
        boolean taskTwoDone = settings.getBoolean("task_status_2", false);

        updateTaskIcon(dayO, taskOneDone);
        updateTaskIcon(dayT, taskTwoDone);

        int dailyRewardPoints = 100;

        MaterialButton claimButton = layout.findViewById(R.id.btnClaim);
        claimButton.setText(String.valueOf(dailyRewardPoints));
        boolean rewardClaimed = settings.getBoolean("is_daily_reward_claimed", false);
        // Claiming needs both daily tasks done and no stored claim; with both tasks done but a
        // claim already saved, the button stays disabled.
        claimButton.setEnabled(taskOneDone && taskTwoDone && !rewardClaimed);
        claimButton.setOnClickListener(v -> handleClaimReward(claimButton, drawer, v));

        TextView textViewTime = layout.findViewById(R.id.time_to_reset);
        scheduleMidnightCountdown(textViewTime);
    }

    private void updateTaskIcon(TextView dayTextView, boolean isTaskDone) {
        // A done task shows the check icon, an open one the done-all icon.
        int picId = isTaskDone ? R.drawable.ic_icon_check_64 : R.drawable.ic_icon_done_all_64;
        Drawable test = ContextCompat.getDrawable(this, picId);
        dayTextView.setCompoundDrawablesWithIntrinsicBounds(test, null, null, null);
    }

    /** Starts the countdown shown until the next local midnight. */
    private void scheduleMidnightCountdown(TextView target) {
        // The calendar is moved to today's 00:00:00 and then one day ahead, giving the next local
        // midnight: at 22:15 on the 3rd it yields 00:00 on the 4th.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, 1);
        // Despite the name, this is the absolute epoch time of that midnight, not a remaining
        // duration, and CountdownTimerRunnable receives it as is.
        long millisTillMidnight = c.getTimeInMillis();

        uiHandler.post(new CountdownTimerRunnable(this, millisTillMidnight, target));
    }

    /** Handles reward claim click: disables button, persists claim and increments GP. */
    private void handleClaimReward(MaterialButton claimButton, SlidingDrawer drawer, View view) {
        // The button is disabled and the claim stored before the asynchronous GP increment, so a
        // second tap cannot claim twice.
        claimButton.setEnabled(false);
        settings.edit().putBoolean("is_daily_reward_claimed", true).apply();
        drawer.animateClose();
        // Awards the same 100 points shown on the button; on completion handleReviewDialogClosed
        // notifies Home and may ask for a review.
        CurrencyUtils.incrementGP(this, 100, this::handleReviewDialogClosed);
    }


          //endregion

    /** Utility for restarting the app from other components (wipe/login-like flows). */
    public void restartApp() {
        // makeRestartActivityTask builds a clear-task launch of MainActivity, and System.exit then
        // ends this process so the relaunch starts in a new one.
        Intent mStartActivity = Intent.makeRestartActivityTask(
                new ComponentName(this, MainActivity.class)
        );
        startActivity(mStartActivity);
        System.exit(0);
    }
}
