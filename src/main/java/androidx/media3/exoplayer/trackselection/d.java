/*
 * Rebuilds a Bundleable from a Bundle: kind 0 delegates to DefaultTrackSelector.Parameters.a and
 * every other kind to SelectionOverride.a.
 */
package androidx.media3.exoplayer.trackselection;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class d implements Bundleable.Creator {
    public final int b;

    public d(int kind) {
        this.b = kind;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.b) {
            case 0:
                return DefaultTrackSelector.Parameters.a(bundle);
            default:
                return DefaultTrackSelector.SelectionOverride.a(bundle);
        }
    }
}
