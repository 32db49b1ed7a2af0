/*
 * Defines a protobuf nano message carrying an enum state (field 1, values 0 to 4) and a signed
 * 64-bit value (field 2), each null when absent. mergeFrom checks the state on read and sends
 * out-of-range values to the unknown-field store. computeSerializedSize and writeTo cover the same
 * present fields in field order, then the superclass data.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class PowerStateReport extends ExtendableMessageNano implements Cloneable {
    /**
     * When filled by mergeFrom this holds only 0 to 4.
     */
    public Integer state = null;
    public Long value = null;

    public PowerStateReport() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final PowerStateReport clone() {
        try {
            // A shallow copy is enough because both fields are immutable boxed values.
            return (PowerStateReport) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.state != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(this.state, 1, size);
        }
        return this.value != null ? com.mbridge.msdk.video.signal.communication.b.f(this.value, 2, size) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // The position before the varint is saved so a rejected state can be rewound
                    // and stored whole. For example, 5 exceeds 4, throws, and is caught just
                    // below.
                    int position = input.getPosition();
                    try {
                        int value = input.readInt32();
                        if (value < 0 || value > 4) {
                            throw new IllegalArgumentException(new StringBuilder(43).append(value).append(" is not a valid enum PowerStates").toString());
                        }
                        this.state = Integer.valueOf(value);
                        break;
                    } catch (IllegalArgumentException e) {
                        // Out-of-range enum values are kept as unknown fields.
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                    }
                case 16:
                    // Tag 16 is field 2 as a varint, read as a signed 64-bit value; a repeat
                    // overwrites the earlier one.
                    this.value = Long.valueOf(input.readInt64());
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.state != null) {
            output.writeInt32(1, this.state.intValue());
        }
        if (this.value != null) {
            output.writeInt64(2, this.value.longValue());
        }
        // Unknown fields and extensions kept by the superclass are written after the known fields.
        super.writeTo(output);
    }
}
