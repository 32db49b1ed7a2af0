/*
 * Adapts the l_2.b callback by adding a slot and factor, bound at construction, to each call's
 * section and callback.
 */
package app.dispatch;

import com.my.target.b3_2;
import com.my.target.g3_2;
import com.my.target.k3_2;
import com.my.target.o3_2;
import com.my.target.t_2;
import com.my.target.u5_2;
import com.my.target.v3_2;

public final class SlotCallbackAdapter
        implements com.my.target.l_2.b {

    public final Object owner;
    public final t_2 slot;
    public final float factor;
    public final int kind;

    public SlotCallbackAdapter(Object owner, t_2 slot, float factor, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.slot = slot;
        this.factor = factor;
    }

    @Override
    public final void a(t_2 section, com.my.target.m_2 callback) {
        // Kind 0 casts to b3_2, v3_2 and g3_2, and any other kind to k3_2, u5_2 and o3_2, so all
        // three objects must match the kind or a ClassCastException follows.
        switch (kind) {
            case 0:
                ((b3_2) owner)
                        .a((v3_2) slot, factor, (g3_2) section, callback);
                break;
            default:
                ((k3_2) owner)
                        .a((u5_2) slot, factor, (o3_2) section, callback);
                break;
        }
    }
}
