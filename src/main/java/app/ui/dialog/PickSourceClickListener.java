/*
 * Handles a choice of image source: which 0 selects the camera on the owner, any other value
 * selects the gallery, and both then dismiss the dialog.
 */
package app.ui.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.bridge3.PayloadDispatcher;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public final class PickSourceClickListener implements View.OnClickListener {
  public final int which;

  public final PayloadDispatcher owner;
  public final AlertDialog dialog;

  public PickSourceClickListener(PayloadDispatcher owner, AlertDialog dialog, int which) {
    this.which = which;
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    switch (this.which) {
      default:
        this.owner.selectSource(ImageProvider.GALLERY);

        // Dismissal follows the selection, so the dialog closes only if selectSource returns
        // normally.
        this.dialog.dismiss();

        return;
      case 0:
        this.owner.selectSource(ImageProvider.CAMERA);

        this.dialog.dismiss();
    }
  }
}
