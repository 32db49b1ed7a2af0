/*
 * A click listener that passes its c8_2 target and the view to the static c8_2.a for kind 0, or to
 * c8_2.b for any other kind.
 */
package app.dispatch;

import android.view.View;

import com.my.target.c8_2;

public final class StaticClickListener
        implements View.OnClickListener {

    public final c8_2 target;
    public final int kind;

    public StaticClickListener(c8_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                c8_2.a(target, v);
                break;
            default:
                c8_2.b(target, v);
                break;
        }
    }
}
