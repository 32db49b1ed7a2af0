/*
 * Holds one enum-coded error value and three 64-bit counters as protobuf fields 1 to 4, and reads
 * and writes them in the protobuf nano wire format. Boxed types let null mean absent, so a value
 * of zero is still written once set. mergeFrom accepts only 0 to 6 for the enum field and keeps
 * any other number as an unknown field, so it survives re-serialization.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class StreamErrorInfo extends ExtendableMessageNano<StreamErrorInfo>
        implements Cloneable {
    /**
     * LiveStreamError enum value.
     */
    public Integer liveStreamError;

    /**
     * Fields 2 to 4 are int64 varints, read with tags 16, 24 and 32.
     */
    public Long timestampMs;

    public Long bitrate;

    public Long frameCount;

    public StreamErrorInfo() {
        liveStreamError = null;
        timestampMs = null;
        bitrate = null;
        frameCount = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final StreamErrorInfo clone() {
        try {
            // A shallow copy is enough because every field is an immutable boxed value.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (liveStreamError != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(liveStreamError, 1, size);
        }
        if (timestampMs != null) {
            size = com.mbridge.msdk.video.signal.communication.b.f(timestampMs, 2, size);
        }
        if (bitrate != null) {
            size = com.mbridge.msdk.video.signal.communication.b.f(bitrate, 3, size);
        }
        if (frameCount != null) {
            size = com.mbridge.msdk.video.signal.communication.b.f(frameCount, 4, size);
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
                    // This is the position just after the tag, saved so the value can be read a
                    // second time if it is rejected.
                    int position = input.getPosition();
                    try {
                        final int value = input.readInt32();
                        // For example, 9 fails this check; the reader rewinds, and tag 8 with
                        // value 9 goes to unknown data, leaving liveStreamError at its previous
                        // value.
                        if (value < 0 || value > 6) {
                            throw new IllegalArgumentException(
                                    value + " is not a valid enum LiveStreamError");
                        }
                        this.liveStreamError = value;
                    } catch (IllegalArgumentException e) {
                        // Failed to parse the enum, store it as an unknown field.
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                    }
                    break;
                }
                case 16:
                    timestampMs = input.readInt64();
                    break;
                case 24:
                    bitrate = input.readInt64();
                    break;
                case 32:
                    frameCount = input.readInt64();
                    break;
                default:
                    // Other tags are kept as unknown data; a false return, as for an end-group
                    // tag, stops parsing.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (liveStreamError != null) {
            // Any non-null value is written, including 0 and, for this int32 field, negative
            // values.
            output.writeInt32(1, liveStreamError);
        }
        if (timestampMs != null) {
            output.writeInt64(2, timestampMs);
        }
        if (bitrate != null) {
            output.writeInt64(3, bitrate);
        }
        if (frameCount != null) {
            output.writeInt64(4, frameCount);
        }

        // Unknown fields, including a rejected enum number, are written after fields 1 to 4.
        super.writeTo(output);
    }
}
