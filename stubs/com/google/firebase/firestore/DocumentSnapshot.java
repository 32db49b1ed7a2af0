// Stand-in for Firestore's DocumentSnapshot: a copy of one document's data at read time, with the
// SDK's typed getters and POJO mapping.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.util.Map;
import java.util.Objects;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    @NonNull
    public String getId() {
        return reference.getId();
    }

    @NonNull
    public DocumentReference getReference() {
        return reference;
    }

    @NonNull
    public SnapshotMetadata getMetadata() {
        // This stub always reports server metadata. Firestore's metadata tells whether the
        // snapshot came from the cache and whether it has writes that are still pending.
        return SnapshotMetadata.SERVER;
    }

    @Nullable
    public Map<String, Object> getData() {
        return DocumentStore.copyMap(data);
    }

    @Nullable
    public Object get(@NonNull String field) {
        return get(FieldPath.fromDotSeparatedPath(field));
    }

    @Nullable
    public Object get(@NonNull FieldPath fieldPath) {
        if (data == null) return null;
        Object value = DocumentStore.field(data, fieldPath.segments);
        return value == DocumentStore.MISSING ? null : DocumentStore.copyValue(value);
    }

    @Nullable
    public <T> T get(@NonNull String field, @NonNull Class<T> valueType) {
        return ClassMapper.convert(get(field), valueType);
    }

    @Nullable
    public String getString(@NonNull String field) {
        return typed(field, String.class);
    }

    @Nullable
    public Long getLong(@NonNull String field) {
        Number value = typed(field, Number.class);
        return value == null ? null : value.longValue();
    }

    @Nullable
    public Boolean getBoolean(@NonNull String field) {
        return typed(field, Boolean.class);
    }

    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        return data == null ? null : ClassMapper.toObject(DocumentStore.copyMap(data), valueType);
    }

    private <T> T typed(String field, Class<T> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentSnapshot && ((DocumentSnapshot) o).reference.equals(reference)
                && Objects.equals(((DocumentSnapshot) o).data, data);
    }

    @Override
    public int hashCode() {
        return reference.hashCode() * 31 + Objects.hashCode(data);
    }

    @NonNull
    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}";
    }
}
