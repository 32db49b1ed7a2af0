// Stand-in for media3's FlagSet (media3 is not in the build): a set of int flags.
package androidx.media3.common;

import java.util.BitSet;

public final class FlagSet {
    private final BitSet flags = new BitSet();

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
