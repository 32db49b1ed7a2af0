package com.velvavo.velvavo.multiplayer_activities

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog

class PhotoPickerClickListener(private val profileActivity: ProfileActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Settings below are applied to the builder before either branch runs, so both the dialog
        // path and the direct call see them.
        b5.a_2(profileActivity).apply {
            c = 1f
            d = 1f
            e = true
            h = PickerResultCallback(this@PhotoPickerClickListener)
            // Built here but only attached in the two-source branch, through the dialog's dismiss
            // listener.
            val dismissCallback = PickerDismissCallback(this@PhotoPickerClickListener)
            f = 200
            g = 200

            // With both sources allowed, the user picks one in a dialog
            if (a == c5.a_2.BOTH) {
                val sourceAction = c0.c(this, 4)
                val dialogView = LayoutInflater.from(profileActivity).inflate(2131558668, null)
                val dialog = AlertDialog.Builder(profileActivity).setTitle(2131952294).setView(dialogView)
                    .setOnCancelListener(e5.b()).setNegativeButton(2131951644, e5.c(sourceAction))
                    .setOnDismissListener(e5.d(dismissCallback, 0)).show()
                // Both views share one source action and dialog; only the trailing 0 or 1 tells
                // the handler which was tapped.
                dialogView.findViewById<View>(2131362773).setOnClickListener(e5.a_2(sourceAction, dialog, 0))
                dialogView.findViewById<View>(2131362774).setOnClickListener(e5.a_2(sourceAction, dialog, 1))
            } else {
                // With a single source there is nothing to choose, so the picker starts without a
                // dialog.
                a()
            }
        }
    }
}
