package com.velvavo.velvavo.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.velvavo.velvavo.R;

/**
 * Checks Play Core for updates, starts an immediate or flexible flow, and offers a restart
 * snackbar once a download has finished.
 */
public final class AppUpdateHelper {
    private int appUpdateType;
    private final AppUpdateManager appUpdateManager;
    private final Activity parentActivity;
    /**
     * Passed to startUpdateFlowForResult and matched again in onActivityResult.
     */
    private final int MY_REQUEST_CODE = 500;
    private static final int STALE_DAYS_THRESHOLD = 3;
    private static final int VERSION_DIFF_THRESHOLD = 3;
    private static final int PRIORITY_IMMEDIATE = 4;

    /**
     * The same instance must be registered in checkForAppUpdate and removed in onDestroy.
     */
    InstallStateUpdatedListener stateUpdatedListener = new ProviderHolder(this);

    public AppUpdateHelper(Activity activity) {
        parentActivity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    void handleStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackBarForCompleteUpdate();
        }
    }

    void handleResumeUpdate(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackBarForCompleteUpdate();
        }
    }

    /**
     * Priority 4 or more, or a forced update, gives immediate (1). Otherwise a flexible update (0)
     * needs 3 or more stale days or a lead of at least 3 versions, and anything less gives -1.
     * Example: available 78, priority 2, no staleness gives 78 - 75 = 3, so flexible. Available 77
     * with 2 stale days gives no update.
     */
    void handleUpdateInfo(AppUpdateInfo appUpdateInfo) {
        // If update is forced, both versions and stale days are ignored.
        boolean forceUpdate = ForceUpdateChecker.get().forceUpdate();
        if (appUpdateInfo.updatePriority() >= PRIORITY_IMMEDIATE || forceUpdate) {
            // Immediate update
            appUpdateType = AppUpdateType.IMMEDIATE;
        } else {
            // Difference between the available version code and the installed one
            int versionDiff = appUpdateInfo.availableVersionCode() - 75;
            Integer staleDays = appUpdateInfo.clientVersionStalenessDays();
            // A null staleness leaves only the version difference to decide.
            if ((staleDays != null && staleDays >= STALE_DAYS_THRESHOLD) || versionDiff >= VERSION_DIFF_THRESHOLD) {
                // Flexible update
                appUpdateType = AppUpdateType.FLEXIBLE;
            } else {
                appUpdateType = -1;
            }
        }

        if (appUpdateType == -1)
            return;

        // Goes on only when this update info allows the chosen type.
        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(appUpdateType))) {
            try {
                AppUpdateOptions updateOptions = AppUpdateOptions.defaultOptions(appUpdateType);
                // An update info can start the update flow only once; the manager refuses a
                // repeated start with the same info, so a second callback opens no second flow.
                if (parentActivity != null) {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, parentActivity,
                            updateOptions, MY_REQUEST_CODE);
                }
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only logged. A later checkForAppUpdate call tries again.
                Log.w("InAppUpdate", "Update flow failed", e);
            }
        }
    }

    /**
     * Asks the update service to install the downloaded update. The view argument is not used.
     * Without the Play Store the returned task fails.
     */
    private void completeUpdate(View view) {
        if (appUpdateManager != null) {
            appUpdateManager.completeUpdate();
        }
    }

    private void openPlayStorePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + parentActivity.getPackageName()));
        if (parentActivity == null) {
            return;
        }
        parentActivity.startActivity(intent);
    }

    /**
     * Shows an indefinite snackbar whose RESTART action calls completeUpdate.
     */
    private void popupSnackBarForCompleteUpdate() {
        View view = parentActivity.findViewById(R.id.main_root);
        // Snackbar.make looks for a CoordinatorLayout or the content FrameLayout above the view
        // to host the snackbar, and throws when nothing suitable lies above it.
        Snackbar.make(view, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART", this::completeUpdate)
                .show();
    }

    /**
     * Requests update info for handleUpdateInfo and registers for install state changes.
     */
    public void checkForAppUpdate() {
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new AppUpdateSuccessListener(this, 1));

        appUpdateManager.registerListener(stateUpdatedListener);
    }

    public void onActivityResult(int requestCode, int resultCode) {
        // Only a result other than cancel or OK triggers a new check, so cancelling does not bring
        // the prompt back.
        if (requestCode == MY_REQUEST_CODE && resultCode != Activity.RESULT_CANCELED
                && resultCode != Activity.RESULT_OK) {
            checkForAppUpdate();
        }
    }

    /**
     * Removes the listener added in checkForAppUpdate, so install updates stop reaching this
     * helper.
     */
    public void onDestroy() {
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(stateUpdatedListener);
        }
    }

    /**
     * On resume only the downloaded state is rechecked, so the restart snackbar can reappear. No
     * new flow starts.
     */
    public void onResume() {
        if (appUpdateManager != null) {
            appUpdateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(new AppUpdateSuccessListener(this, 0));
        }
    }
}
