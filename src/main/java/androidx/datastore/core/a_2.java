/*
 * Bundles a kind selector with two operands into one Disposable whose dispose() performs the
 * matching release: kind 0 hands a String and a Function1 to MulticastFileObserver.Companion.a,
 * other kinds cancel a posted callback.
 */
package androidx.datastore.core;

import handles.Disposable;

import handlers.HandlerDispatcher;

import kotlin.jvm.functions.Function1;

public final class a_2 implements Disposable {
    public final int b;
    public final Object c;
    public final Object d;

    public a_2(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void dispose() {
        switch (this.b) {
            case 0:
                MulticastFileObserver.Companion.a((String) this.c, (Function1) this.d);
                return;
            // Any kind other than 0 lands here, so the first operand must be a HandlerDispatcher
            // and the second the Runnable to remove from its handler.
            default:
                ((HandlerDispatcher) this.c).handler.removeCallbacks((Runnable) this.d);
                return;
        }
    }
}
