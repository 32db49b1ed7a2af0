/*
 * A click listener that calls one of two v4_2 methods with a stored k4_2 and the clicked view:
 * kind 0 picks a and any other kind picks b.
 */
package app.dispatch;

import android.view.View;

import com.my.target.k4_2;
import com.my.target.v4_2;

public final class PairClickListener
        implements View.OnClickListener {

    public final v4_2 target;
    public final k4_2 secondary;
    public final int kind;

    public PairClickListener(v4_2 target, k4_2 secondary, int kind) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                target.a(secondary, v);
                break;
            default:
                target.b(secondary, v);
                break;
        }
    }
}
