/*
 * Encodes three optional floats as fields 1 to 3 of a nano protobuf message. mergeFrom reads each
 * one from its 32-bit tag. writeTo emits the non-null ones in order, then the superclass's unknown
 * data. computeSerializedSize has to cover the same set of fields so the cached size agrees with
 * the bytes written.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class FloatTripleMessage extends ExtendableMessageNano implements Cloneable {
    public Float axisX = null;
    public Float axisY = null;
    public Float axisZ = null;

    public FloatTripleMessage() {
        this.unknownFieldData = null;
        // -1 means no size has been cached yet.
        this.cachedSize = -1;
    }

    public final FloatTripleMessage clone() {
        try {
            return (FloatTripleMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each non-null axis passes its value, its field number and the running total to a helper,
     * whose result becomes the new total; a null axis leaves the total unchanged.
     */
    public final int computeSerializedSize() {
        Float f = this.axisX;
        int computeSerializedSize = super.computeSerializedSize();
        if (f != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.d(f, 1, computeSerializedSize);
        }
        f = this.axisY;
        if (f != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.d(f, 2, computeSerializedSize);
        }
        f = this.axisZ;
        return f != null ? com.mbridge.msdk.video.signal.communication.b.d(f, 3, computeSerializedSize) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tags 13, 21 and 29 are fields 1, 2 and 3 with wire type 5 (fixed 32-bit).
                if (readTag == 13) {
                    this.axisX = Float.valueOf(codedInputByteBufferNano.readFloat());
                } else if (readTag == 21) {
                    this.axisY = Float.valueOf(codedInputByteBufferNano.readFloat());
                } else if (readTag == 29) {
                    this.axisZ = Float.valueOf(codedInputByteBufferNano.readFloat());
                } else {
                    // A tag with any other field number or wire type is stored as unknown data; a
                    // false return stops the loop.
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
        // Each set axis writes a one-byte tag and four bytes, so all three together take 15 bytes.
        Float f = this.axisX;
        if (f != null) {
            codedOutputByteBufferNano.writeFloat(1, f.floatValue());
        }
        f = this.axisY;
        if (f != null) {
            codedOutputByteBufferNano.writeFloat(2, f.floatValue());
        }
        f = this.axisZ;
        if (f != null) {
            codedOutputByteBufferNano.writeFloat(3, f.floatValue());
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
