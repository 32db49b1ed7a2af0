/*
 * Carries two optional 32-bit integers and an optional boolean as a protocol-buffer nano message
 * on fields 1, 2 and 3, with null marking an absent field. mergeFrom fills the fields from a
 * stream, computeSerializedSize sizes them, and writeTo emits the set ones in field order, then
 * any superclass data.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import com.mbridge.msdk.video.signal.communication.b;

import java.io.IOException;

public final class NumericFlagMessage extends ExtendableMessageNano implements Cloneable {
    public Integer code = null;
    public Integer level = null;
    public Boolean enabled = null;

    public NumericFlagMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final NumericFlagMessage clone() {
        try {
            return (NumericFlagMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer code = this.code;
        if (code != null) {
            size = b.e(code, 1, size);
        }
        Integer level = this.level;
        if (level != null) {
            size = b.e(level, 2, size);
        }
        Boolean enabled = this.enabled;
        return enabled != null ? b.c(enabled, 3, size) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                this.code = input.readInt32();
            } else if (tag == 16) {
                this.level = input.readInt32();
            } else if (tag == 24) {
                this.enabled = input.readBool();
            } else if (!storeUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Integer code = this.code;
        if (code != null) {
            // Under standard protobuf encoding a negative int32 is sign-extended to ten varint
            // bytes, so -1 costs far more than 1.
            output.writeInt32(1, code);
        }
        Integer level = this.level;
        if (level != null) {
            output.writeInt32(2, level);
        }
        Boolean enabled = this.enabled;
        if (enabled != null) {
            output.writeBool(3, enabled);
        }
        super.writeTo(output);
    }
}
