// Stand-in for an R8-merged helper class that R8 placed in Glide's package (no such class in
// Glide): Firestore's EncodedPath encode/decode and Material's "is editable" check.
package com.bumptech.glide;

import android.text.InputType;
import android.widget.AutoCompleteTextView;

import app.model.PathBound;

public final class d {
    private d() {
    }

    public static PathBound j(String encoded) {
        return new PathBound(encoded.replace('\u0001', '/').replaceAll("/+$", ""));
    }

    public static String n(PathBound path) {
        return path.path.replace('/', '\u0001') + '\u0001';
    }

    public static boolean t(AutoCompleteTextView view) {
        return view.getInputType() != InputType.TYPE_NULL;
    }
}
