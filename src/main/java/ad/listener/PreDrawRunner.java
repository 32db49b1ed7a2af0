/*
 * Defers a Runnable until the given view is about to draw, runs it once, and lets that frame draw
 * by returning true.
 */
package ad.listener;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener {

    public final Runnable action;
    public final View view;

    public PreDrawRunner(View view, Runnable runnable) {
        this.view = view;
        this.action = runnable;
    }

    // Runs the action once, on the first pre-draw pass.
    @Override
    public final boolean onPreDraw() {
        // Unregistering before the action runs means the listener is removed even if the action
        // throws.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.action.run();
        return true;
    }
}
