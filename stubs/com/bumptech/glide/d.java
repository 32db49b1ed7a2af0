// Stand-in for an R8-merged helper class that R8 placed in Glide's package (no such class in
// Glide): Firestore's EncodedPath encode/decode, Material's "is editable" check, closing with a
// cause, and the abstract base of Firestore's watch changes (DocumentChange extends it).
package com.bumptech.glide;

import android.text.InputType;
import android.widget.AutoCompleteTextView;

import java.io.Closeable;
import java.io.IOException;

import app.model.PathBound;

public abstract class d {
    protected d() {
    }

    public static PathBound j(String encoded) {
        return new PathBound(encoded.replace('\u0001', '/').replaceAll("/+$", ""));
    }

    public static String n(PathBound path) {
        return path.path.replace('/', '\u0001') + '\u0001';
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

    public static boolean t(AutoCompleteTextView view) {
        return view.getInputType() != InputType.TYPE_NULL;
    }
}
