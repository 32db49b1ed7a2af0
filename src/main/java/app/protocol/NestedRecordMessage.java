/*
 * Serializes a record with protobuf nano: an int64 timestamp (field 1), a nested
 * TimingRecordMessage (field 2), an int32 count (field 3) and a nested ProjectionMessage (field
 * 4). Null fields count as absent and are skipped by both size computation and writeTo. writeTo
 * emits fields in ascending number and then the base class's unknown fields. While parsing, count
 * is taken only if MediaConfig.validateVideoCodec accepts it; otherwise the raw field is kept as
 * unknown data so it still round-trips.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import com.mbridge.msdk.video.signal.communication.b;

import java.io.IOException;

public final class NestedRecordMessage extends ExtendableMessageNano<NestedRecordMessage> implements Cloneable {
    public Integer count = null;
    public ProjectionMessage detail = null;
    public TimingRecordMessage nested = null;
    public Long timestamp = null;

    public NestedRecordMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final NestedRecordMessage clone() {
        try {
            NestedRecordMessage copy = super.clone();
            // Both nested messages are deep-copied. timestamp and count are immutable boxed
            // values, so the copy may share them.
            if (this.nested != null) {
                copy.nested = this.nested.clone();
            }
            if (this.detail != null) {
                copy.detail = this.detail.clone();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        // Starting from the base size keeps whatever super.writeTo appends in the total.
        int size = super.computeSerializedSize();
        if (this.timestamp != null) {
            size = b.f(this.timestamp, 1, size);
        }
        if (this.nested != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.nested);
        }
        if (this.count != null) {
            size = b.e(this.count, 3, size);
        }
        return this.detail != null ? size + CodedOutputByteBufferNano.computeMessageSize(4, this.detail) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.timestamp = input.readInt64();
                } else if (tag == 18) {
                    if (this.nested == null) {
                        this.nested = new TimingRecordMessage();
                    }
                    // Parsing merges into an existing nested message, so two occurrences of field
                    // 2 combine rather than the second replacing the first.
                    input.readMessage(this.nested);
                } else if (tag == 24) {
                    // The position before the varint is saved so that a rejected value can be
                    // re-read whole by storeUnknownField.
                    int savedPos = input.getPosition();
                    try {
                        int readValue = input.readInt32();
                        MediaConfig.validateVideoCodec(readValue);
                        this.count = Integer.valueOf(readValue);
                    } catch (IllegalArgumentException e) {
                        // Rewinding lets storeUnknownField capture tag 24 together with its
                        // varint. count keeps its earlier value; on a fresh message it stays null.
                        input.rewindToPosition(savedPos);
                        storeUnknownField(input, tag);
                    }
                } else if (tag == 34) {
                    if (this.detail == null) {
                        this.detail = new ProjectionMessage();
                    }
                    input.readMessage(this.detail);
                } else if (!storeUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.timestamp != null) {
            output.writeInt64(1, this.timestamp.longValue());
        }
        if (this.nested != null) {
            output.writeMessage(2, this.nested);
        }
        if (this.count != null) {
            output.writeInt32(3, this.count.intValue());
        }
        if (this.detail != null) {
            output.writeMessage(4, this.detail);
        }
        super.writeTo(output);
    }
}
