// Stand-in for an R8-merged class that R8 placed in Glide's package (no such class in Glide): the
// abstract base of Firestore's watch changes (DocumentChange extends it) and closing with a cause.
package com.bumptech.glide;

import java.io.Closeable;
import java.io.IOException;

public abstract class d {
    protected d() {
    }

    /** Closes the resource; a failure to close is added to the cause, if any, or thrown. */
    public static void e(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }
}
