/*
 * Holds one optional boolean as field 1 of a nano protobuf message: mergeFrom fills enabled,
 * computeSerializedSize and writeTo cover it only when it is non-null, and any other fields read
 * are kept by the superclass as unknown data and written back after it.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class BoolMessage extends ExtendableMessageNano implements Cloneable {
    /**
     * Null means field 1 is absent, and nothing is written for it.
     */
    public Boolean enabled = null;

    public BoolMessage() {
        this.unknownFieldData = null;
        // A cachedSize of -1 marks the size as not yet computed.
        this.cachedSize = -1;
    }

    public final BoolMessage clone() {
        try {
            return (BoolMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final int computeSerializedSize() {
        Boolean enabled = this.enabled;
        int computeSerializedSize = super.computeSerializedSize();
        return enabled != null ? com.mbridge.msdk.video.signal.communication.b.c(enabled, 1, computeSerializedSize) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a later occurrence
                // overwrites an earlier one.
                if (readTag == 8) {
                    this.enabled = Boolean.valueOf(codedInputByteBufferNano.readBool());
                } else {
                    // A false return from storeUnknownField, which happens on an end-group tag,
                    // stops parsing.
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
        Boolean enabled = this.enabled;
        if (enabled != null) {
            // When set, field 1 takes two bytes: the tag byte 8, then 0 or 1.
            codedOutputByteBufferNano.writeBool(1, enabled.booleanValue());
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
