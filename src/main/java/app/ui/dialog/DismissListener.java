package app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.firebase.ui.auth.ui.email.RecoverPasswordActivity;
import com.velvavo.velvavo.multiplayer_activities.EmptyDismissListener;

/**
 * kind 0 forwards the dismissal to an optional EmptyDismissListener, skipping a null owner. Any
 * other kind expects a RecoverPasswordActivity and hands it RESULT_OK with an empty Intent.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
  public final int kind;

  public final Object owner;

  public DismissListener(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    Intent intent;

    switch (this.kind) {
      default:
        RecoverPasswordActivity activity = (RecoverPasswordActivity) owner;
        intent = new Intent();
        activity.finish(Activity.RESULT_OK, intent);

        return;

      case 0:
        EmptyDismissListener listener = (EmptyDismissListener) owner;

        if (listener != null) {
          listener.onDismiss();
        }
    }
  }
}
