/*
 * Routes each view click to one of two b1 methods, a for kind 0 and b for any other kind, and
 * passes the clicked view along.
 */
package app.dispatch;

import android.view.View;

import com.my.target.b1;

public final class DelegatingClickListener
        implements View.OnClickListener {

    public final b1 target;
    public final int kind;

    public DelegatingClickListener(b1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                target.a(v);
                break;
            default:
                target.b(v);
                break;
        }
    }
}
