/*
 * Holds an optional pair of 32-bit integers, minValue and maxValue, as varint fields 1 and 2 of a
 * nano protobuf message. Parsing, sizing and writing follow the same field list. Unknown fields
 * are kept by the superclass and written after the known ones. Nothing here checks that minValue
 * is at most maxValue.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class IntPairMessage2 extends ExtendableMessageNano implements Cloneable {
    public Integer minValue = null;
    public Integer maxValue = null;

    public IntPairMessage2() {
        this.unknownFieldData = null;
        // -1 marks the size as not yet computed.
        this.cachedSize = -1;
    }

    public final IntPairMessage2 clone() {
        try {
            return (IntPairMessage2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each non-null value goes to a helper together with its field number and the running total,
     * and the helper's result becomes the new total.
     */
    public final int computeSerializedSize() {
        Integer num = this.minValue;
        int computeSerializedSize = super.computeSerializedSize();
        if (num != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(num, 1, computeSerializedSize);
        }
        num = this.maxValue;
        return num != null ? com.mbridge.msdk.video.signal.communication.b.e(num, 2, computeSerializedSize) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 and tag 16 is field 2, both varints; a repeated tag overwrites
                // the earlier value.
                if (readTag == 8) {
                    this.minValue = Integer.valueOf(codedInputByteBufferNano.readInt32());
                } else if (readTag == 16) {
                    this.maxValue = Integer.valueOf(codedInputByteBufferNano.readInt32());
                } else {
                    if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                }
            } else {
                break;
            }
        }
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Integer num = this.minValue;
        if (num != null) {
            // An int32 varint takes one byte for 0 to 127, so minValue 3 writes the bytes 8 and 3.
            // A negative value is sign-extended to ten bytes, so -1 takes eleven bytes with its
            // tag.
            codedOutputByteBufferNano.writeInt32(1, num.intValue());
        }
        num = this.maxValue;
        if (num != null) {
            codedOutputByteBufferNano.writeInt32(2, num.intValue());
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
