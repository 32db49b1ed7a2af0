// Stand-in for Firestore's wire value message (com.google.firestore.v1, not served): one typed value.
package com.google.firestore.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;
import com.google.type.LatLng;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Value {
    public enum ValueTypeCase {
        NULL_VALUE, BOOLEAN_VALUE, INTEGER_VALUE, DOUBLE_VALUE, TIMESTAMP_VALUE, STRING_VALUE, BYTES_VALUE,
        REFERENCE_VALUE, GEO_POINT_VALUE, ARRAY_VALUE, MAP_VALUE, VALUETYPE_NOT_SET
    }

    private final ValueTypeCase valueTypeCase;
    private final Object value;

    /**
     * The SDK's generated message is made with newBuilder() or parsed from bytes; this stub has no
     * builder or parser and makes values only through these static factories, keeping each case's
     * payload in one untyped field.
     */
    private Value(ValueTypeCase valueTypeCase, Object value) {
        this.valueTypeCase = valueTypeCase;
        this.value = value;
    }

    public static Value ofNull() {
        return new Value(ValueTypeCase.NULL_VALUE, null);
    }

    public static Value ofBoolean(boolean v) {
        return new Value(ValueTypeCase.BOOLEAN_VALUE, v);
    }

    public static Value ofInteger(long v) {
        return new Value(ValueTypeCase.INTEGER_VALUE, v);
    }

    public static Value ofDouble(double v) {
        return new Value(ValueTypeCase.DOUBLE_VALUE, v);
    }

    public static Value ofTimestamp(Timestamp v) {
        return new Value(ValueTypeCase.TIMESTAMP_VALUE, v);
    }

    public static Value ofString(String v) {
        return new Value(ValueTypeCase.STRING_VALUE, v);
    }

    public static Value ofBytes(ByteString v) {
        return new Value(ValueTypeCase.BYTES_VALUE, v);
    }

    public static Value ofReference(String v) {
        return new Value(ValueTypeCase.REFERENCE_VALUE, v);
    }

    public static Value ofGeoPoint(LatLng v) {
        return new Value(ValueTypeCase.GEO_POINT_VALUE, v);
    }

    public static Value ofArray(List<Value> v) {
        return new Value(ValueTypeCase.ARRAY_VALUE, new ArrayValue(v));
    }

    public static Value ofMap(Map<String, Value> v) {
        return new Value(ValueTypeCase.MAP_VALUE, new MapValue(v));
    }

    public ValueTypeCase getValueTypeCase() {
        return valueTypeCase;
    }

    public boolean getBooleanValue() {
        return valueTypeCase == ValueTypeCase.BOOLEAN_VALUE && (Boolean) value;
    }

    public long getIntegerValue() {
        return valueTypeCase == ValueTypeCase.INTEGER_VALUE ? (Long) value : 0L;
    }

    public double getDoubleValue() {
        return valueTypeCase == ValueTypeCase.DOUBLE_VALUE ? (Double) value : 0.0;
    }

    public Timestamp getTimestampValue() {
        return valueTypeCase == ValueTypeCase.TIMESTAMP_VALUE ? (Timestamp) value : Timestamp.getDefaultInstance();
    }

    public String getStringValue() {
        return valueTypeCase == ValueTypeCase.STRING_VALUE ? (String) value : "";
    }

    public ByteString getBytesValue() {
        return valueTypeCase == ValueTypeCase.BYTES_VALUE ? (ByteString) value : ByteString.EMPTY;
    }

    public String getReferenceValue() {
        return valueTypeCase == ValueTypeCase.REFERENCE_VALUE ? (String) value : "";
    }

    public LatLng getGeoPointValue() {
        return valueTypeCase == ValueTypeCase.GEO_POINT_VALUE ? (LatLng) value : new LatLng(0, 0);
    }

    public ArrayValue getArrayValue() {
        return valueTypeCase == ValueTypeCase.ARRAY_VALUE ? (ArrayValue) value : new ArrayValue(List.of());
    }

    public MapValue getMapValue() {
        return valueTypeCase == ValueTypeCase.MAP_VALUE ? (MapValue) value : new MapValue(Map.of());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Value && ((Value) o).valueTypeCase == valueTypeCase && Objects.equals(((Value) o).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(valueTypeCase, value);
    }
}
