// Stand-in for Firestore's FieldPath: a (possibly nested) field name.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FieldPath {
    final List<String> segments;

    private FieldPath(List<String> segments) {
        this.segments = Collections.unmodifiableList(segments);
    }

    /** A dot-separated path as the String overloads of the API take it ("bestScores.World"). */
    static FieldPath fromDotSeparatedPath(@NonNull String path) {
        // This stub accepts '~', '*', '/', '[' and ']' in these paths. Firestore rejects them here
        // and requires FieldPath.of for such names.
        if (path.isEmpty() || path.startsWith(".") || path.endsWith(".") || path.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + path
                    + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        }
        return new FieldPath(new ArrayList<>(Arrays.asList(path.split("\\."))));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPath && ((FieldPath) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
