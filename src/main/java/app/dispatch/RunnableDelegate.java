/*
 * A Runnable that calls a on its r9_2 target when kind is 0 and b for any other kind, so one class
 * can stand for two tasks.
 */
package app.dispatch;

import com.my.target.r9_2;

public final class RunnableDelegate
        implements Runnable {

    public final r9_2 target;
    public final int kind;

    public RunnableDelegate(r9_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.a();
                break;
            default:
                target.b();
                break;
        }
    }
}
