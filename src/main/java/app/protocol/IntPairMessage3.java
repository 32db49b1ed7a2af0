/*
 * Wraps two optional int32 values as protobuf fields 1 and 2, reading and writing them through the
 * nano runtime and keeping any other field as unknown data.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class IntPairMessage3 extends ExtendableMessageNano implements Cloneable {
    public Integer primaryValue = null;
    public Integer secondaryValue = null;

    public IntPairMessage3() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final IntPairMessage3 clone() {
        try {
            // A shallow copy is enough because both fields hold immutable Integer values.
            return (IntPairMessage3) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the size of the stored unknown fields; a null value adds nothing.
        int size = super.computeSerializedSize();
        if (this.primaryValue != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(this.primaryValue, 1, size);
        }
        if (this.secondaryValue != null) {
            return com.mbridge.msdk.video.signal.communication.b.e(this.secondaryValue, 2, size);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8 and 16 are fields 1 and 2 as varints. A repeated field overwrites the earlier
            // value, and tag 0 or an end-group tag stops parsing.
            if (tag == 8) {
                this.primaryValue = Integer.valueOf(input.readInt32());
            } else if (tag == 16) {
                this.secondaryValue = Integer.valueOf(input.readInt32());
            } else if (!storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null values are skipped, so an absent field stays absent after a round trip.
        if (this.primaryValue != null) {
            output.writeInt32(1, this.primaryValue.intValue());
        }
        if (this.secondaryValue != null) {
            output.writeInt32(2, this.secondaryValue.intValue());
        }
        super.writeTo(output);
    }
}
