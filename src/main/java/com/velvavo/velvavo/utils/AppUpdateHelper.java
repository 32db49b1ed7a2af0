package com.velvavo.velvavo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;

/**
 * Checks Play Core for updates, starts an immediate or flexible flow, and offers a restart
 * snackbar once a download has finished.
 */
public final class AppUpdateHelper {
    private int appUpdateType;
    private final com.google.android.play.core.appupdate.b appUpdateManager;
    private final Activity parentActivity;
    /**
     * Passed to startIntentSenderForResult and matched again in onActivityResult.
     */
    private final int MY_REQUEST_CODE = 500;
    private static final int STALE_DAYS_THRESHOLD = 3;
    private static final int VERSION_DIFF_THRESHOLD = 3;
    private static final int PRIORITY_IMMEDIATE = 4;

    /**
     * The same instance must be registered in checkForAppUpdate and removed in onDestroy.
     */
    x6.a_2 stateUpdatedListener = new ProviderHolder(this);

    public AppUpdateHelper(Activity activity) {
        parentActivity = activity;
        com.smaato.sdk.core.remoteconfig.publisher.d managerHolder;
        // Lazily create the shared update manager holder
        synchronized (com.google.android.play.core.appupdate.c.class) {
            if (com.google.android.play.core.appupdate.c.b_3 == null) {
                Context applicationContext = activity.getApplicationContext();
                com.google.android.play.core.appupdate.f_2 module = new com.google.android.play.core.appupdate.f_2(
                        applicationContext != null ? applicationContext : activity, false);
                com.google.android.play.core.appupdate.c.b_3 = new com.smaato.sdk.core.remoteconfig.publisher.d(module);
            }
            managerHolder = com.google.android.play.core.appupdate.c.b_3;
        }
        this.appUpdateManager = (com.google.android.play.core.appupdate.b) ((w6.c) managerHolder.c).zza();
    }

    void handleStateUpdate(InstallState state) {
        // 11: update downloaded
        if (((x6.b) state).a == 11) {
            popupSnackBarForCompleteUpdate();
        }
    }

    void handleResumeUpdate(com.google.android.play.core.appupdate.a_2 appUpdateInfo) {
        // 11: update downloaded
        if (appUpdateInfo.b == 11) {
            popupSnackBarForCompleteUpdate();
        }
    }

    /**
     * Priority 4 or more, or a forced update, gives immediate (1). Otherwise a flexible update (0)
     * needs 3 or more stale days or a lead of at least 3 versions, and anything less gives -1.
     * Example: available 78, priority 2, no staleness gives 78 - 75 = 3, so flexible. Available 77
     * with 2 stale days gives no update.
     */
    void handleUpdateInfo(com.google.android.play.core.appupdate.a_2 appUpdateInfo) {
        // If update is forced, both versions and stale days are ignored.
        boolean forceUpdate = ForceUpdateChecker.get().forceUpdate();
        if (appUpdateInfo.d >= PRIORITY_IMMEDIATE || forceUpdate) {
            // Immediate update
            appUpdateType = 1;
        } else {
            // Difference between the available version code and the installed one
            int versionDiff = appUpdateInfo.a - 75;
            Integer staleDays = appUpdateInfo.c;
            // A null staleness leaves only the version difference to decide.
            if ((staleDays != null && staleDays >= STALE_DAYS_THRESHOLD) || versionDiff >= VERSION_DIFF_THRESHOLD) {
                // Flexible update
                appUpdateType = 0;
            } else {
                appUpdateType = -1;
            }
        }

        if (appUpdateType == -1)
            return;

        // Goes on only when this update info allows the chosen type.
        if (appUpdateInfo.a(com.google.android.play.core.appupdate.m_2.a(appUpdateType)) != null) {
            try {
                com.google.android.play.core.appupdate.m_2 updateOptions =
                        com.google.android.play.core.appupdate.m_2.a(appUpdateType);
                // An update info can start the update flow only once
                if (parentActivity != null && appUpdateInfo.a(updateOptions) != null && !appUpdateInfo.g) {
                    // The flag is set before launching, so a repeated callback with the same info
                    // does not open a second flow.
                    appUpdateInfo.g = true;
                    parentActivity.startIntentSenderForResult(appUpdateInfo.a(updateOptions).getIntentSender(),
                            MY_REQUEST_CODE, null, 0, 0, 0, null);
                }
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only logged. A later checkForAppUpdate call tries again.
                Log.w("InAppUpdate", "Update flow failed", e);
            }
        }
    }

    /**
     * Asks the update service to install the downloaded update. The view argument is not used.
     * Without a service connection, error -9 is logged instead.
     */
    private void completeUpdate(View view) {
        if (appUpdateManager != null) {
            com.google.android.play.core.appupdate.e manager = (com.google.android.play.core.appupdate.e) appUpdateManager;
            String packageName = manager.c.getPackageName();
            com.google.android.play.core.appupdate.k_2 updateService = manager.a;
            w6.n_2 connection = updateService.a;
            if (connection == null) {
                Object[] args = {-9};
                am.h_2 logger = com.google.android.play.core.appupdate.k_2.e;
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", am.h_2.d(logger.c, "onError(%d)", args));
                }
                Tasks.forException(new com.google.android.play.core.review.a_2(-9));
            } else {
                Object[] args = {packageName};
                com.google.android.play.core.appupdate.k_2.e.c("completeUpdate(%s)", args);
                TaskCompletionSource source = new TaskCompletionSource<>();
                com.google.android.play.core.appupdate.g_2 request = new com.google.android.play.core.appupdate.g_2(
                        updateService, source, source, packageName, 1);
                com.google.android.play.core.appupdate.g_2 postedRequest = new com.google.android.play.core.appupdate.g_2(
                        connection, source, source, request, 2);
                connection.a().post(postedRequest);
                source.getTask();
            }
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
        View view = parentActivity.findViewById(2131362777);
        int[] styleAttrs = r6.j_2.C;
        // Look for a CoordinatorLayout or the content FrameLayout to host the snackbar
        ViewGroup parentGroup = null;
        // Walks up from the start view and stops at the first CoordinatorLayout or at the content
        // FrameLayout. Other FrameLayouts are kept as a fallback, and the outermost one seen wins.
        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // Reached when nothing suitable lies above the start view, including when findViewById
        // returned null.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray array = context.obtainStyledAttributes(r6.j_2.C);
        int firstStyle = array.getResourceId(0, -1);
        int secondStyle = array.getResourceId(1, -1);
        array.recycle();
        // The layout depends on whether both theme attributes resolve. -1 means an attribute did
        // not resolve.
        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(firstStyle != -1 && secondStyle != -1
                ? 2131558888 : 2131558652, parentGroup, false);
        r6.j_2 snackbar = new r6.j_2(context, parentGroup, layout, layout);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText("An update has just been downloaded.");
        // Indefinite duration
        int duration = -2;
        snackbar.k = -2;
        View.OnClickListener restartListener = this::completeUpdate;
        Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty("RESTART")) {
            snackbar.B = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("RESTART");
            actionView.setOnClickListener(new com.appodeal.ads.adapters.iab.unified.g_2(7, snackbar, restartListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.B = false;
        }
        r6.l_2 snackbarManager = r6.l_2.i();
        int requestedDuration = snackbar.k;
        // The duration stays -2 here, so the accessibility timeout is skipped and the manager
        // receives -2.
        if (requestedDuration != -2) {
            int sdkInt = Build.VERSION.SDK_INT;
            AccessibilityManager accessibilityManager = snackbar.A;
            if (sdkInt >= 29) {
                duration = accessibilityManager.getRecommendedTimeoutMillis(requestedDuration, (snackbar.B ? 4 : 0) | 3);
            } else if (!snackbar.B || !accessibilityManager.isTouchExplorationEnabled()) {
                duration = requestedDuration;
            }
        }
        r6.d callback = snackbar.t;
        Object lock = snackbarManager.c;
        // Under the manager's lock, a snackbar that is already current gets its duration updated
        // and its timeout restarted. Otherwise it is stored as the next entry and replaces any
        // other pending one.
        synchronized (lock) {
            if (snackbarManager.j(callback)) {
                r6.k_2 current = (r6.k_2) snackbarManager.e;
                current.b = duration;
                ((Handler) snackbarManager.d).removeCallbacksAndMessages(current);
                snackbarManager.m((r6.k_2) snackbarManager.e);
            } else {
                r6.k_2 next = (r6.k_2) snackbarManager.f;
                if (next != null && next.a.get() == callback) {
                    ((r6.k_2) snackbarManager.f).b = duration;
                } else {
                    snackbarManager.f = new r6.k_2(duration, callback);
                }
                r6.k_2 current = (r6.k_2) snackbarManager.e;
                if (current == null || !snackbarManager.c(current, 4)) {
                    snackbarManager.e = null;
                    snackbarManager.n();
                }
            }
        }
    }

    /**
     * Requests update info for handleUpdateInfo and registers for install state changes.
     */
    public void checkForAppUpdate() {
        ((com.google.android.play.core.appupdate.e) appUpdateManager).a()
                .addOnSuccessListener(new AppUpdateSuccessListener(this, 1));

        com.google.android.play.core.appupdate.e manager = (com.google.android.play.core.appupdate.e) appUpdateManager;
        synchronized (manager) {
            com.google.android.play.core.appupdate.d listenerRegistry = manager.b;
            synchronized (listenerRegistry) {
                listenerRegistry.a.c("registerListener");
                if (stateUpdatedListener == null) {
                    throw new NullPointerException("Registered Play Core listener should not be null.");
                }
                listenerRegistry.d.add(stateUpdatedListener);
                listenerRegistry.a();
            }
        }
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
            com.google.android.play.core.appupdate.e manager = (com.google.android.play.core.appupdate.e) appUpdateManager;
            synchronized (manager) {
                com.google.android.play.core.appupdate.d listenerRegistry = manager.b;
                synchronized (listenerRegistry) {
                    listenerRegistry.a.c("unregisterListener");
                    if (stateUpdatedListener == null) {
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                    listenerRegistry.d.remove(stateUpdatedListener);
                    listenerRegistry.a();
                }
            }
        }
    }

    /**
     * On resume only the downloaded state is rechecked, so the restart snackbar can reappear. No
     * new flow starts.
     */
    public void onResume() {
        if (appUpdateManager != null) {
            ((com.google.android.play.core.appupdate.e) appUpdateManager)
                    .a()
                    .addOnSuccessListener(new AppUpdateSuccessListener(this, 0));
        }
    }
}
