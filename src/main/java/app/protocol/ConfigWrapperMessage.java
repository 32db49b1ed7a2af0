/*
 * Stores an optional nested IntPairMessage3 as field 1 and an optional boolean as field 2 in a
 * protobuf nano message, and converts both to and from the wire format. A null field means the
 * field is absent. Absent fields are left out of the size and are not written. Tags that mergeFrom
 * does not recognise go to the base class's unknown-field store, and writeTo emits them after the
 * known fields.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import com.mbridge.msdk.video.signal.communication.b;

import java.io.IOException;

public final class ConfigWrapperMessage extends ExtendableMessageNano<ConfigWrapperMessage> implements Cloneable {
    public IntPairMessage3 config = null;
    public Boolean flag = null;

    public ConfigWrapperMessage() {
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final ConfigWrapperMessage clone() {
        try {
            ConfigWrapperMessage copy = super.clone();
            if (this.config != null) {
                // The nested message is deep-copied so that edits to the clone's config do not
                // reach the original. flag is an immutable Boolean, so the copy can share it.
                copy.config = this.config.clone();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.config != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.config);
        }
        return this.flag != null ? b.c(this.flag, 2, size) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited message. If
                // config already exists, the parsed data is merged into it rather than replacing
                // it.
                if (tag == 10) {
                    if (this.config == null) {
                        this.config = new IntPairMessage3();
                    }
                    input.readMessage(this.config);
                } else if (tag == 16) {
                    this.flag = Boolean.valueOf(input.readBool());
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
        if (this.config != null) {
            output.writeMessage(1, this.config);
        }
        if (this.flag != null) {
            output.writeBool(2, this.flag.booleanValue());
        }
        super.writeTo(output);
    }
}
