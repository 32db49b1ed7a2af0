/*
 * Carries an optional 32-bit count and four optional unsigned 64-bit values on fields 1 to 5 as a
 * protocol-buffer nano message; each boxed field is null when absent. mergeFrom reads the fields
 * from a stream, computeSerializedSize totals their encoded bytes for the encoder, and writeTo
 * emits the set fields in ascending field order before superclass data such as preserved unknown
 * fields. A field changed in one method must be mirrored in the other two to keep reads, sizes and
 * writes consistent.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import com.mbridge.msdk.video.signal.communication.b;

import java.io.IOException;

public final class TimedCountMessage extends ExtendableMessageNano implements Cloneable {
    public static volatile TimedCountMessage[] emptyArray;
    public Integer count = null;
    public Long startTime = null;
    public Long endTime = null;
    public Long duration = null;
    public Long total = null;

    public TimedCountMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final TimedCountMessage clone() {
        try {
            return (TimedCountMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer count = this.count;
        if (count != null) {
            size = b.e(count, 1, size);
        }
        Long startTime = this.startTime;
        if (startTime != null) {
            // computeUInt64Size counts the tag plus the varint bytes of the value; a value of 300
            // needs two varint bytes plus one tag byte, three in all.
            size += CodedOutputByteBufferNano.computeUInt64Size(2, startTime.longValue());
        }
        Long endTime = this.endTime;
        if (endTime != null) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, endTime.longValue());
        }
        Long duration = this.duration;
        if (duration != null) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, duration.longValue());
        }
        Long total = this.total;
        return total != null ? size + CodedOutputByteBufferNano.computeUInt64Size(5, total.longValue()) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                // Reaching the end of input stops the loop; fields not present in the stream keep
                // any values set before the call.
                break;
            } else if (tag == 8) {
                // Tags 8 through 40 are fields 1 to 5 times 8 with wire type 0 (varint), e.g.
                // field 4 gives 32.
                this.count = input.readInt32();
            } else if (tag == 16) {
                // readUInt64 returns a Java long, so wire values above Long.MAX_VALUE arrive as
                // negative numbers, and writeUInt64 sends the same bits back out.
                this.startTime = input.readUInt64();
            } else if (tag == 24) {
                this.endTime = input.readUInt64();
            } else if (tag == 32) {
                this.duration = input.readUInt64();
            } else if (tag == 40) {
                this.total = input.readUInt64();
            } else if (!storeUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Integer count = this.count;
        if (count != null) {
            output.writeInt32(1, count);
        }
        Long startTime = this.startTime;
        if (startTime != null) {
            output.writeUInt64(2, startTime.longValue());
        }
        Long endTime = this.endTime;
        if (endTime != null) {
            output.writeUInt64(3, endTime.longValue());
        }
        Long duration = this.duration;
        if (duration != null) {
            output.writeUInt64(4, duration.longValue());
        }
        Long total = this.total;
        if (total != null) {
            output.writeUInt64(5, total.longValue());
        }
        // Written last so the byte layout follows field order and matches the total from
        // computeSerializedSize.
        super.writeTo(output);
    }
}
