// Stand-in for Firestore's Transaction: reads see the store as it is; the writes are kept and
// applied all together (or not at all) when the transaction function returns.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK's Transaction, which also offers set, delete and update overloads taking a Map or
 * a FieldPath, this stub offers only get and the field-and-value form of update.
 */
public class Transaction {
    public interface Function<TResult> {
        @Nullable
        TResult apply(@NonNull Transaction transaction) throws FirebaseFirestoreException;
    }

    final List<String> paths = new ArrayList<>();
    final List<DocumentStore.Mutation> mutations = new ArrayList<>();

    Transaction() {}

    @NonNull
    public DocumentSnapshot get(@NonNull DocumentReference documentRef) throws FirebaseFirestoreException {
        if (!mutations.isEmpty()) {
            throw new IllegalStateException("Firestore transactions require all reads to be executed before all writes.");
        }
        return documentRef.snapshot();
    }

    @NonNull
    public Transaction update(@NonNull DocumentReference documentRef, @NonNull String field, @Nullable Object value,
                              Object... moreFieldsAndValues) {
        paths.add(documentRef.getPath());
        mutations.add(DocumentStore.update(fieldsOf(FieldPath.fromDotSeparatedPath(field), value, moreFieldsAndValues)));
        return this;
    }

    static Map<FieldPath, Object> fieldsOf(Map<String, Object> data) {
        Map<FieldPath, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            fields.put(FieldPath.fromDotSeparatedPath(e.getKey()), ClassMapper.encode(e.getValue()));
        }
        return fields;
    }

    static Map<FieldPath, Object> fieldsOf(FieldPath field, Object value, Object[] more) {
        if (more.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments "
                    + "that alternate between field names and values");
        }
        Map<FieldPath, Object> fields = new LinkedHashMap<>();
        fields.put(field, ClassMapper.encode(value));
        for (int i = 0; i < more.length; i += 2) {
            Object key = more[i];
            if (!(key instanceof String)) {
                throw new IllegalArgumentException("Excepted field name at argument position " + (i + 2)
                        + " but got " + key + " in call to update. The arguments to update should alternate between "
                        + "field names and values");
            }
            fields.put(FieldPath.fromDotSeparatedPath((String) key), ClassMapper.encode(more[i + 1]));
        }
        return fields;
    }
}
