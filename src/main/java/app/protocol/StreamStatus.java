/*
 * Wraps one optional error code as protobuf field 1 and reads and writes it in the protobuf nano
 * wire format. While parsing, the value is checked with StreamErrorCodes.validate. A number it
 * rejects is kept as unknown field data instead of being assigned, so it is written back
 * unchanged.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class StreamStatus extends ExtendableMessageNano<StreamStatus>
        implements Cloneable {
    /**
     * StreamErrorCodes.
     */
    public Integer errorCode;

    public StreamStatus() {
        // Null means the code is absent, so computeSerializedSize and writeTo skip it.
        errorCode = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final StreamStatus clone() {
        try {
            // errorCode is an immutable Integer, so a shallow copy shares nothing mutable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (errorCode != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(errorCode, 1, size);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // The saved position lets storeUnknownField reread a rejected varint.
                    int position = input.getPosition();
                    try {
                        final int value = input.readInt32();
                        // Any IllegalArgumentException thrown here skips the assignment, so
                        // errorCode keeps its previous value.
                        StreamErrorCodes.validate(value);
                        this.errorCode = value;
                    } catch (IllegalArgumentException e) {
                        // Failed to parse the enum, store it as an unknown field.
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                    }
                    break;
                }
                default:
                    // Other tags are kept as unknown data; a false return, as for an end-group
                    // tag, ends this message.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (errorCode != null) {
            // The code is written whenever it is non-null, so an explicit 0 still appears on the
            // wire.
            output.writeInt32(1, errorCode);
        }

        super.writeTo(output);
    }
}
