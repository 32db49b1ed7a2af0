/*
 * Supplies whatever DataSourceBitmapLoader.a() returns, anew on each get() call.
 */
package androidx.media3.datasource;

import functional.ValueSupplier;

public final class a_2 implements ValueSupplier {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.a();
    }
}
