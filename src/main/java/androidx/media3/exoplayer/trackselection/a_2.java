/*
 * Wraps a track selector and a kind into a Format predicate, forwarding apply() to the static
 * check of one of three DefaultTrackSelector variants: kind 0 the media3 one, kind 1 the
 * exoplayer2 one, any other kind the io.bidmachine copy. The stored selector and the tested format
 * must belong to the same variant, or the casts throw ClassCastException.
 */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.Format;

import functional.Condition;

public final class a_2 implements Condition {
    public final int b;
    public final Object c;

    public a_2(Object trackSelector, int kind) {
        this.b = kind;
        this.c = trackSelector;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.b) {
            case 0:
                return DefaultTrackSelector.e((DefaultTrackSelector) this.c, (Format) obj);
            case 1:
                return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.a((com.google.android.exoplayer2.trackselection.DefaultTrackSelector) this.c, (com.google.android.exoplayer2.Format) obj);
            default:
                return io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.e((io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector) this.c, (io.bidmachine.media3.common.Format) obj);
        }
    }
}
