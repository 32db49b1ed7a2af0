/*
 * Forwards a boolean callback to one of two q7_2 methods, picked by the kind fixed at
 * construction.
 */
package app.dispatch;

import com.my.target.q7_2;
import com.my.target.z2_2;

public final class BooleanCallbackAdapter
        implements z2_2.b {

    public final q7_2 target;
    public final int kind;

    public BooleanCallbackAdapter(q7_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(boolean value) {
        // Kind 0 forwards to b; any other kind, including negatives, goes to c.
        switch (kind) {
            case 0:
                target.b(value);
                break;
            default:
                target.c(value);
                break;
        }
    }
}
