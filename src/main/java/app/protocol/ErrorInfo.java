/*
 * Holds an optional error code and an elapsed-time value as a protobuf-nano message and converts
 * it to and from the wire format. A null field is absent and is neither sized nor written.
 * computeSerializedSize and writeTo both visit field 1 and then field 2, so the computed size
 * matches the bytes written. mergeFrom reads tags until the input ends. A code outside 0–8 and any
 * unrecognised tag are kept as unknown field data, which super.writeTo writes out again.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ErrorInfo extends ExtendableMessageNano<ErrorInfo> implements Cloneable {
    public Integer code = null;
    public Long elapsedMillis = null;

    public ErrorInfo() {
        this.unknownFieldData = null;
        // A cachedSize of -1 marks the size as not yet computed, so the library computes it the
        // first time it is asked for.
        this.cachedSize = -1;
    }

    @Override
    public final ErrorInfo clone() {
        try {
            // Both fields are immutable boxed values, so the shallow copy from super.clone needs
            // no further per-field copying.
            ErrorInfo clone = super.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this path is not expected to run; it turns the
            // checked exception into an unchecked error.
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer code = this.code;
        if (code != null) {
            // The external helper receives the value, the field number and the running total, and
            // its result becomes the new total.
            size = com.mbridge.msdk.video.signal.communication.b.e(code, 1, size);
        }
        Long elapsedMillis = this.elapsedMillis;
        return elapsedMillis != null ? com.mbridge.msdk.video.signal.communication.b.f(elapsedMillis, 2, size) : size;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Integer code = this.code;
        if (code != null) {
            codedOutputByteBufferNano.writeInt32(1, code.intValue());
        }
        Long elapsedMillis = this.elapsedMillis;
        if (elapsedMillis != null) {
            codedOutputByteBufferNano.writeInt64(2, elapsedMillis.longValue());
        }
        // Unknown fields and extensions are written after the known fields, so data kept by
        // mergeFrom is carried through.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            // readTag yields 0 at the end of the input, which ends the merge.
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type (1 << 3 | 0).
            if (tag == 8) {
                // The position is saved so that an out-of-range code is re-read as an unknown
                // field and not lost. For example, 9 fails the 0–8 check, the buffer rewinds to
                // here, and storeUnknownField keeps the raw varint.
                int position = codedInputByteBufferNano.getPosition();
                try {
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    if (readInt32 < 0 || readInt32 > 8) {
                        StringBuilder sb = new StringBuilder(36);
                        sb.append(readInt32);
                        sb.append(" is not a valid enum Code");
                        throw new IllegalArgumentException(sb.toString());
                    }
                    this.code = Integer.valueOf(readInt32);
                } catch (IllegalArgumentException e) {
                    codedInputByteBufferNano.rewindToPosition(position);
                    storeUnknownField(codedInputByteBufferNano, tag);
                }
            } else if (tag == 16) {
                // Tag 16 is field 2, varint (2 << 3 | 0); a repeated tag overwrites the earlier
                // value.
                this.elapsedMillis = Long.valueOf(codedInputByteBufferNano.readInt64());
            } else if (!storeUnknownField(codedInputByteBufferNano, tag)) {
                return this;
            }
        }
    }
}
