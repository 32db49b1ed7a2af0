// Stand-in for Firestore's FieldValue: the write sentinels (delete, serverTimestamp, arrayUnion),
// applied by the in-memory store to the field's old value.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {
    /** What apply returns for a field to remove. */
    static final Object REMOVE = new Object();

    FieldValue() {}

    /** The new value of the field, from its old value (null when absent). */
    abstract Object apply(Object oldValue);

    @NonNull
    public static FieldValue delete() {
        return new FieldValue() {
            @Override
            Object apply(Object oldValue) {
                return REMOVE;
            }
        };
    }

    @NonNull
    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            @Override
            Object apply(Object oldValue) {
                return Timestamp.now();
            }
        };
    }

    @NonNull
    public static FieldValue arrayUnion(@NonNull Object... elements) {
        List<Object> added = encodedList(elements);
        return new FieldValue() {
            @Override
            Object apply(Object oldValue) {
                List<Object> result = oldValue instanceof List ? new ArrayList<>((List<?>) oldValue) : new ArrayList<>();
                for (Object element : added) {
                    if (!DocumentStore.containsValue(result, element)) result.add(element);
                }
                return result;
            }
        };
    }

    private static List<Object> encodedList(Object[] elements) {
        return (List<Object>) ClassMapper.encode(Arrays.asList(elements));
    }
}
