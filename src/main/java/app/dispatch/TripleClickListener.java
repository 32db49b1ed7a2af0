/*
 * Sends each click to a, b or c on its c9_2 target for kind 0, kind 1 and any other kind
 * respectively, passing the clicked view along.
 */
package app.dispatch;

import android.view.View;

import com.my.target.c9_2;

public final class TripleClickListener
        implements View.OnClickListener {

    public final c9_2 target;
    public final int kind;

    public TripleClickListener(c9_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                target.a(v);
                break;
            case 1:
                target.b(v);
                break;
            default:
                target.c(v);
                break;
        }
    }
}
