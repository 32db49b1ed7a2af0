/*
 * Dialog click listener whose onClick ignores both the dialog and the button. mode is 1 from the
 * no-argument constructor and 0 from the one taking a dispatcher.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import app.bridge3.PayloadDispatcher;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
  public final int mode;

  public EmptyClickListener() {
    this.mode = 1;
  }

  public EmptyClickListener(PayloadDispatcher dispatcher) {
    this.mode = 0;
  }

  private void onPositiveNoop(DialogInterface dialog, int whichButton) {}

  private void onNegativeNoop(DialogInterface dialog, int whichButton) {}

  @Override
  public final void onClick(DialogInterface dialog, int whichButton) {
  }
}
