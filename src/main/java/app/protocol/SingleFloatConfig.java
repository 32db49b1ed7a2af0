/*
 * Wraps one optional float setting, field 1, in a protobuf nano message with clone, size, parse
 * and write steps; a null value means unset and nothing is written for it.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class SingleFloatConfig extends ExtendableMessageNano implements Cloneable {
    public Float brightness = null;

    public SingleFloatConfig() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    /**
     * A shallow copy is enough, because the only field is an immutable boxed Float.
     */
    public final SingleFloatConfig clone() {
        try {
            return (SingleFloatConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Field 1's size is added through b.d only when brightness is set.
        return this.brightness != null ? com.mbridge.msdk.video.signal.communication.b.d(this.brightness, 1, computeSerializedSize) : computeSerializedSize;
    }

    /**
     * Tag 13 is field 1 as fixed32, and a repeated tag overwrites the earlier value. Any other tag
     * is kept as unknown until storeUnknownField returns false or the input ends.
     */
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 13) {
                if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.brightness = Float.valueOf(codedInputByteBufferNano.readFloat());
            }
        }
    }

    /**
     * Writes the float only when it is set, then the extensions and unknown fields.
     */
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.brightness != null) {
            codedOutputByteBufferNano.writeFloat(1, this.brightness.floatValue());
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
