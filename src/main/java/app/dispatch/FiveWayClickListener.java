/*
 * Sends each click to one of five q7_2 methods chosen by the kind fixed at construction, and
 * passes the view along.
 */
package app.dispatch;

import android.view.View;

import com.my.target.q7_2;

public final class FiveWayClickListener
        implements View.OnClickListener {

    public final q7_2 target;
    public final int kind;

    public FiveWayClickListener(q7_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Case order does not follow method order: 2 goes to a, 0 to b, 1 to c and 3 to d, and any
        // other kind, such as 4, goes to e.
        switch (kind) {
            case 2:
                target.a(v);
                break;
            case 0:
                target.b(v);
                break;
            case 1:
                target.c(v);
                break;
            case 3:
                target.d(v);
                break;
            default:
                target.e(v);
                break;
        }
    }
}
