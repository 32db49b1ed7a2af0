/*
 * Wraps one optional 64-bit value as a protobuf nano message with a single field 1. mergeFrom
 * reads tag 8 into value and keeps other tags as unknown fields; writeTo and computeSerializedSize
 * cover value when non-null, then the inherited extension and unknown data.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ExportTimestamp extends ExtendableMessageNano<ExportTimestamp> implements Cloneable {
    /**
     * Null means absent; a set value is written even when it is 0.
     */
    public Long value = null;

    public ExportTimestamp() {
        this.unknownFieldData = null;
        // A cachedSize of -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint, (1 << 3) | 0; a repeated tag 8 replaces the earlier
            // value.
            if (tag != 8) {
                // A false result stops parsing and returns the message with what was read so far.
                if (!storeUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.value = Long.valueOf(input.readInt64());
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Long value = this.value;
        if (value != null) {
            output.writeInt64(1, value.longValue());
        }
        // Unknown fields kept by mergeFrom are written back here after field 1.
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Long value = this.value;
        return value != null ? com.mbridge.msdk.video.signal.communication.b.f(value, 1, size) : size;
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano, java.lang.Object
    public final ExportTimestamp clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not reached in practice and becomes an
            // unchecked AssertionError.
            throw new AssertionError(e);
        }
    }
}
