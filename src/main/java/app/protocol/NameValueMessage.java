/*
 * Carries three optional strings (name, value and label) as protobuf nano fields 1, 2 and 3, and
 * converts them to and from the wire format. A string is null when it is absent. Null fields are
 * neither counted by computeSerializedSize nor written by writeTo. mergeFrom keeps tags it does
 * not recognise in the base class's unknown-field store, and writeTo writes them back last.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class NameValueMessage extends ExtendableMessageNano<NameValueMessage> implements Cloneable {
    public String label = null;
    public String name = null;
    public String value = null;

    public NameValueMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final NameValueMessage clone() {
        try {
            // A shallow copy is enough because every field is an immutable String.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.name != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.value != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }
        return this.label != null ? size + CodedOutputByteBufferNano.computeStringSize(3, this.label) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2; for example, 2 << 3 |
                // 2 = 18. If a field appears twice, the later value overwrites the earlier one.
                if (tag == 10) {
                    this.name = input.readString();
                } else if (tag == 18) {
                    this.value = input.readString();
                } else if (tag == 26) {
                    this.label = input.readString();
                } else if (!storeUnknownField(input, tag)) {
                    // When storeUnknownField returns false, parsing stops and the message is
                    // returned as read so far.
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.name != null) {
            output.writeString(1, this.name);
        }
        if (this.value != null) {
            output.writeString(2, this.value);
        }
        if (this.label != null) {
            output.writeString(3, this.label);
        }
        super.writeTo(output);
    }
}
