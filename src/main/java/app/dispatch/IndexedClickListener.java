/*
 * Passes each click, together with a stored index, to an untyped owner that is cast according to
 * kind.
 */
package app.dispatch;

import android.view.View;

public final class IndexedClickListener
        implements View.OnClickListener {

    public final Object owner;
    public final int index;
    public final int kind;

    public IndexedClickListener(Object owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 needs owner to be a g_2.a_2 and any other kind needs an l_2; a wrong owner throws
        // ClassCastException only when the view is clicked.
        switch (kind) {
            case 0:
                ((com.my.target.g_2.a_2) owner).a(index, v);
                break;
            default:
                io.bidmachine.media3.ui.l_2
                        .e((io.bidmachine.media3.ui.l_2) owner, index, v);
                break;
        }
    }
}
