/*
 * Built in onCreateDialog from a plain themed Dialog, then stretched to fill the whole screen in
 * onStart, once its window exists.
 */
package com.velvavo.velvavo.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.velvavo.velvavo.R;
import com.velvavo.velvavo.main_activity.MainActivity;

/**
 * Μη ακυρώσιμο dialog για την έλλειψη σύνδεσης στο internet.
 * Το κουμπί του καλεί την {@code restartApp()} του MainActivity.
 */
public final class NoInternetDialog extends DialogFragment {

    public static final String TAG = "NoInternetDialog";

    /**
     * The host must be MainActivity, or the cast throws ClassCastException.
     */
    private void restartApp(View view) {
        ((MainActivity) requireActivity()).restartApp();
    }

    public static NoInternetDialog newInstance() {

        return new NoInternetDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(requireContext(), R.style.Theme_Demo);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_no_internet);

        dialog.setCancelable(false);
        // DialogFragment applies its own cancelable flag to its dialog, so setting the flag here
        // as well keeps back presses from closing it.
        setCancelable(false);

        dialog.findViewById(R.id.btn_restart_app).setOnClickListener(v -> restartApp(v));

        return dialog;
    }

    @Override
    public void onStart() {

        super.onStart();

        // The size is set in onStart, after the dialog window exists, so it replaces the default
        // wrap-content size; a null window is skipped.
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
