/*
 * Carries an optional string label and an optional signed 64-bit value as a protocol-buffer nano
 * message on fields 1 and 2, with null marking an absent field. mergeFrom fills them from a
 * stream, computeSerializedSize sizes them, and writeTo writes them, then any superclass data.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import com.mbridge.msdk.video.signal.communication.b;

import java.io.IOException;

public final class TimedLabelMessage extends ExtendableMessageNano implements Cloneable {
    public String label = null;
    public Long timestamp = null;

    public TimedLabelMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final TimedLabelMessage clone() {
        try {
            return (TimedLabelMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        String label = this.label;
        if (label != null) {
            // computeStringSize counts the tag, the length prefix and the UTF-8 bytes, so "abc"
            // costs 1 + 1 + 3 = 5 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, label);
        }
        Long timestamp = this.timestamp;
        return timestamp != null ? b.f(timestamp, 2, size) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                this.label = input.readString();
            } else if (tag == 16) {
                // Tag 16 is field 2 as a varint, 2*8+0; a negative value occupies ten bytes on the
                // wire.
                this.timestamp = Long.valueOf(input.readInt64());
            } else if (!storeUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        String label = this.label;
        if (label != null) {
            output.writeString(1, label);
        }
        Long timestamp = this.timestamp;
        if (timestamp != null) {
            output.writeInt64(2, timestamp.longValue());
        }
        super.writeTo(output);
    }
}
