/*
 * Cancel listener whose callback ignores the dialog and does nothing.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class DismissCancelListener implements DialogInterface.OnCancelListener {
  @Override
  public final void onCancel(DialogInterface dialog) {}
}
