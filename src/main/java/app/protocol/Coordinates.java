/*
 * Holds an optional latitude, longitude and altitude as fields 1 to 3 of a protobuf nano message,
 * each encoded as a fixed 64-bit double. A field left null is skipped by both
 * computeSerializedSize and writeTo. mergeFrom sets only the fields found in the input.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * 经纬度
 *
 */
public final class Coordinates extends
        ExtendableMessageNano<Coordinates> implements Cloneable {

    public Double latitude = null;

    public Double longitude = null;

    public Double altitude = null;

    /**
     * No unknown fields are stored yet, and a cached size of -1 marks the serialized size as not
     * yet computed.
     */
    public Coordinates() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    /**
     * The inherited shallow copy is enough here because every field holds an immutable Double;
     * cloning cannot fail on a Cloneable class, hence the AssertionError.
     */
    @Override
    public Coordinates clone() {
        Coordinates cloned;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        return cloned;
    }

    @Override
    public int computeSerializedSize() {
        // Each coordinate that is present adds 9 bytes, one tag byte plus eight data bytes, so
        // setting all three adds 27 bytes to the inherited size.
        int size = super.computeSerializedSize();
        if (this.latitude != null) {
            size += CodedOutputByteBufferNano.computeDoubleSize(
                    1, this.latitude);
        }
        if (this.longitude != null) {
            size += CodedOutputByteBufferNano.computeDoubleSize(
                    2, this.longitude);
        }
        if (this.altitude != null) {
            size += CodedOutputByteBufferNano.computeDoubleSize(
                    3, this.altitude);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        // Tags are the field number times eight plus wire type 1, so 9, 17 and 25 are fields 1, 2
        // and 3. A later occurrence of a field overwrites the earlier one.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 9: {
                    this.latitude = Double.valueOf(input.readDouble());
                    break;
                }
                case 17: {
                    this.longitude = Double.valueOf(input.readDouble());
                    break;
                }
                case 25: {
                    this.altitude = Double.valueOf(input.readDouble());
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.latitude != null) {
            output.writeDouble(1, this.latitude);
        }
        if (this.longitude != null) {
            output.writeDouble(2, this.longitude);
        }
        if (this.altitude != null) {
            output.writeDouble(3, this.altitude);
        }
        // Unknown fields and extensions are written after the known fields.
        super.writeTo(output);
    }
}
