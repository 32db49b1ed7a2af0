// Stand-in for Firestore's wire map value (com.google.firestore.v1, not served).
package com.google.firestore.v1;

import java.util.Map;

public final class MapValue {
    private final Map<String, Value> fields;
    public MapValue(Map<String, Value> fields) {
        this.fields = fields;
    }
    public Map<String, Value> getFieldsMap() {
        return fields;
    }
}
