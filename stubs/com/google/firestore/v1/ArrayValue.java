// Stand-in for Firestore's wire array value (com.google.firestore.v1, not served).
package com.google.firestore.v1;

import java.util.List;

public final class ArrayValue {
    private final List<Value> values;
    public ArrayValue(List<Value> values) {
        this.values = values;
    }
    public List<Value> getValuesList() {
        return values;
    }
}
