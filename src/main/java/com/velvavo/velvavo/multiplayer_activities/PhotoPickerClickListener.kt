/*
 * On click, sets up ImagePicker for a square crop limited to 200 by 200 pixels. If it then allows
 * only one source, it starts at once with request code 101. If it allows both, a dialog offers
 * camera and gallery rows. Each row passes index 0 or 1, with the dialog, to a
 * PickSourceClickListener, and both rows share one PayloadDispatcher built from the picker and
 * 101.
 */
package com.velvavo.velvavo.multiplayer_activities

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.bridge3.PayloadDispatcher
import app.ui.dialog.DismissCancelListener
import app.ui.dialog.DismissListener
import app.ui.dialog.EmptyClickListener
import app.ui.dialog.PickSourceClickListener
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.velvavo.velvavo.R

class PhotoPickerClickListener(private val profileActivity: ProfileActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        ImagePicker.with(profileActivity).apply {
            // Equal crop ratios of 1 with crop enabled give a square crop.
            cropX = 1f
            cropY = 1f
            crop = true
            imageProviderInterceptor = NullUnitFunction(this@PhotoPickerClickListener)
            val dismissCallback = EmptyDismissListener(this@PhotoPickerClickListener)
            maxWidth = 200
            maxHeight = 200

            // With both sources allowed, the user picks one in a dialog
            if (imageProvider == ImageProvider.BOTH) {
                // ProfileActivity takes the picked image only under request code 101.
                val sourceAction = PayloadDispatcher(this, 101)
                val dialogView = LayoutInflater.from(profileActivity).inflate(R.layout.dialog_choose_app, null)
                val dialog = AlertDialog.Builder(profileActivity).setTitle(R.string.title_choose_image_provider).setView(dialogView)
                    .setOnCancelListener(DismissCancelListener()).setNegativeButton(R.string.action_cancel, EmptyClickListener(sourceAction))
                    .setOnDismissListener(DismissListener(dismissCallback, 0)).show()
                // The !! makes a layout missing either row id fail here with an exception; index 0
                // goes with the camera row and 1 with the gallery row.
                dialogView.findViewById<View>(R.id.lyt_camera_pick)!!.setOnClickListener(PickSourceClickListener(sourceAction, dialog, 0))
                dialogView.findViewById<View>(R.id.lyt_gallery_pick)!!.setOnClickListener(PickSourceClickListener(sourceAction, dialog, 1))
            } else {
                // Starts at once with the single configured provider, under the same request code
                // as the dialog path.
                start(101)
            }
        }
    }
}
