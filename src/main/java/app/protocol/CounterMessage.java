/*
 * Defines a protobuf nano message with two optional int32 fields, numbers 1 and 2, each null when
 * absent. mergeFrom reads varint tags 8 and 16 into them and keeps any other tag as unknown data.
 * computeSerializedSize counts the present fields, and writeTo emits them in field order followed
 * by the superclass data.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class CounterMessage extends ExtendableMessageNano implements Cloneable {
    public Integer first = null;
    public Integer second = null;

    public CounterMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final CounterMessage clone() {
        try {
            // A shallow copy is enough because both fields are immutable boxed integers.
            return (CounterMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.first != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(this.first, 1, size);
        }
        return this.second != null ? com.mbridge.msdk.video.signal.communication.b.e(this.second, 2, size) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 8 is field 1 and tag 16 is field 2, both varints. A tag of 0 marks the end of
            // input, and a repeated field overwrites its earlier value.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.first = Integer.valueOf(input.readInt32());
                    break;
                case 16:
                    this.second = Integer.valueOf(input.readInt32());
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.first != null) {
            output.writeInt32(1, this.first.intValue());
        }
        if (this.second != null) {
            output.writeInt32(2, this.second.intValue());
        }
        // The superclass's unknown fields and extensions follow the two known fields.
        super.writeTo(output);
    }
}
