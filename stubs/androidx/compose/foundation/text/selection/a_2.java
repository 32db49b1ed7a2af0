// Stand-in for an R8-merged comparator lambda (placed in a Compose package): compares with the
// given comparator.
package androidx.compose.foundation.text.selection;

import java.util.Comparator;

public final class a_2 implements Comparator<Object> {
    private final Comparator comparator;
    private final int kind;

    public a_2(Comparator comparator, int kind) {
        this.comparator = comparator;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return comparator.compare(a, b);
    }
}
