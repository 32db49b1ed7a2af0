/*
 * Carries six optional playback counters and timestamps and encodes and decodes them as a
 * protobuf-nano message. Each field is a boxed value, and null means the field is absent.
 * computeSerializedSize and writeTo both visit fields 1 through 6 in order, so the size and the
 * written bytes stay in step. mergeFrom accepts any int32 or int64 for each field with no range
 * check. Tags it does not recognise are kept as unknown data, which writeTo emits after the known
 * fields.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class PlaybackStats extends ExtendableMessageNano<PlaybackStats> implements Cloneable {
    public Integer type = null;
    public Integer count = null;
    public Long startTime = null;
    public Long endTime = null;
    public Long bytesSent = null;
    public Integer errorCode = null;

    public PlaybackStats() {
        this.unknownFieldData = null;
        // A cachedSize of -1 means the serialized size has not been computed yet.
        this.cachedSize = -1;
    }

    @Override
    public final PlaybackStats clone() {
        try {
            // Every field is an immutable Integer or Long, so the shallow copy is enough.
            PlaybackStats clone = super.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer type = this.type;
        if (type != null) {
            // Integer fields go through helper e and Long fields through helper f. Each call
            // passes the value, the field number and the running total, and the returned value
            // replaces size.
            size = com.mbridge.msdk.video.signal.communication.b.e(type, 1, size);
        }
        Integer count = this.count;
        if (count != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(count, 2, size);
        }
        Long startTime = this.startTime;
        if (startTime != null) {
            size = com.mbridge.msdk.video.signal.communication.b.f(startTime, 3, size);
        }
        Long endTime = this.endTime;
        if (endTime != null) {
            size = com.mbridge.msdk.video.signal.communication.b.f(endTime, 4, size);
        }
        Long bytesSent = this.bytesSent;
        if (bytesSent != null) {
            size = com.mbridge.msdk.video.signal.communication.b.f(bytesSent, 5, size);
        }
        Integer errorCode = this.errorCode;
        return errorCode != null ? com.mbridge.msdk.video.signal.communication.b.e(errorCode, 6, size) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            // A tag of 0 signals the end of input.
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number shifted left by 3 with wire type 0 (varint). So 8, 16,
            // 24, 32, 40 and 48 map to fields 1 through 6.
            if (tag == 8) {
                // A field seen twice keeps its last value, because each occurrence overwrites the
                // previous one.
                this.type = Integer.valueOf(codedInputByteBufferNano.readInt32());
            } else if (tag == 16) {
                this.count = Integer.valueOf(codedInputByteBufferNano.readInt32());
            } else if (tag == 24) {
                this.startTime = Long.valueOf(codedInputByteBufferNano.readInt64());
            } else if (tag == 32) {
                this.endTime = Long.valueOf(codedInputByteBufferNano.readInt64());
            } else if (tag == 40) {
                this.bytesSent = Long.valueOf(codedInputByteBufferNano.readInt64());
            } else if (tag == 48) {
                this.errorCode = Integer.valueOf(codedInputByteBufferNano.readInt32());
            } else if (!storeUnknownField(codedInputByteBufferNano, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Integer type = this.type;
        if (type != null) {
            // Under protobuf rules, a negative int32 is written as a sign-extended 10-byte varint,
            // so negative type, count or errorCode values cost 11 bytes with the tag.
            codedOutputByteBufferNano.writeInt32(1, type.intValue());
        }
        Integer count = this.count;
        if (count != null) {
            codedOutputByteBufferNano.writeInt32(2, count.intValue());
        }
        Long startTime = this.startTime;
        if (startTime != null) {
            codedOutputByteBufferNano.writeInt64(3, startTime.longValue());
        }
        Long endTime = this.endTime;
        if (endTime != null) {
            codedOutputByteBufferNano.writeInt64(4, endTime.longValue());
        }
        Long bytesSent = this.bytesSent;
        if (bytesSent != null) {
            codedOutputByteBufferNano.writeInt64(5, bytesSent.longValue());
        }
        Integer errorCode = this.errorCode;
        if (errorCode != null) {
            codedOutputByteBufferNano.writeInt32(6, errorCode.intValue());
        }
        // Unknown fields and extensions go last, after fields 1–6.
        super.writeTo(codedOutputByteBufferNano);
    }
}
