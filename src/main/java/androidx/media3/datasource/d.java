/*
 * Adapts three header and string predicates to one Condition chosen by kind: 0 tests a Map.Entry,
 * 1 a String via NullFilteringHeadersMap, and other kinds a String via HttpDataSource.a.
 */
package androidx.media3.datasource;

import functional.Condition;

import java.util.Map;

public final class d implements Condition {
    public final int b;

    public d(int kind) {
        this.b = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.b) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.a((Map.Entry) obj);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.b((String) obj);
            default:
                return HttpDataSource.a((String) obj);
        }
    }
}
