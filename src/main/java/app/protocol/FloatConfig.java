/*
 * Holds up to eight float settings in a protobuf nano message and converts it to and from the wire
 * format. Single values are boxed Floats where null means unset and is skipped on write. The two
 * repeated lists are float arrays that start as the shared empty array. mergeFrom appends to the
 * lists rather than replacing them, computeSerializedSize must count exactly what writeTo emits,
 * and clone copies the arrays so a copy can be changed apart from its source.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FloatConfig extends ExtendableMessageNano implements Cloneable {
    /**
     * Field 1; null means absent, so the field is neither counted in the size nor written.
     */
    public Float opacity = null;
    public Float rotation = null;
    public Float scale = null;
    /**
     * Repeated field 4 (and ys below is field 5). The default is the empty array, not null, though
     * every path still checks for null before use.
     */
    public float[] xs = WireFormatNano.EMPTY_FLOAT_ARRAY;
    public float[] ys = WireFormatNano.EMPTY_FLOAT_ARRAY;
    public Float startDelay = null;
    public Float endDelay = null;
    public Float speed = null;

    /**
     * A cachedSize of -1 marks the size as not yet computed, and a null unknownFieldData means no
     * unknown fields have been kept.
     */
    public FloatConfig() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    /**
     * super.clone gives a shallow copy. Sharing the boxed Floats is fine because they are
     * immutable, but non-empty arrays are copied so element writes on one object do not show in
     * the other; empty arrays stay shared as they hold nothing.
     */
    public final FloatConfig clone() {
        FloatConfig floatConfig;
        try {
            floatConfig = (FloatConfig) super.clone();
            if (this.xs != null && this.xs.length > 0) {
                floatConfig.xs = this.xs.clone();
            }
            if (this.ys != null && this.ys.length > 0) {
                floatConfig.ys = this.ys.clone();
            }
            return floatConfig;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts from the base size for extensions and unknown fields, then for each set single value
     * hands the value, its field number and the running total to b.d and keeps the result. The
     * fields counted here must match what writeTo emits.
     */
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.opacity != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.d(this.opacity, 1, computeSerializedSize);
        }
        if (this.rotation != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.d(this.rotation, 2, computeSerializedSize);
        }
        if (this.scale != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.d(this.scale, 3, computeSerializedSize);
        }
        // Each element costs a 4-byte fixed32 payload plus a 1-byte tag, because writeTo repeats
        // the tag for every element; for three elements that is 12 + 3 = 15 bytes.
        if (this.xs != null && this.xs.length > 0) {
            computeSerializedSize = (computeSerializedSize + (this.xs.length * 4)) + (this.xs.length * 1);
        }
        if (this.ys != null && this.ys.length > 0) {
            computeSerializedSize = (computeSerializedSize + (this.ys.length * 4)) + (this.ys.length * 1);
        }
        if (this.startDelay != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.d(this.startDelay, 6, computeSerializedSize);
        }
        if (this.endDelay != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.d(this.endDelay, 7, computeSerializedSize);
        }
        return this.speed != null ? com.mbridge.msdk.video.signal.communication.b.d(this.speed, 8, computeSerializedSize) : computeSerializedSize;
    }

    /**
     * Reads tags until tag 0 (end of input) and dispatches on the full tag, which is the field
     * number shifted left by 3 plus the wire type: 13 is field 1 as fixed32 (1 << 3 | 5), and so
     * on up to 69 for field 8. A later single value overwrites an earlier one, while list values
     * are appended.
     */
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            int readRawVarint32;
            int pushLimit;
            int length;
            switch (readTag) {
                case 0:
                    return this;
                case 13:
                    this.opacity = Float.valueOf(codedInputByteBufferNano.readFloat());
                    break;
                case 21:
                    this.rotation = Float.valueOf(codedInputByteBufferNano.readFloat());
                    break;
                case 29:
                    this.scale = Float.valueOf(codedInputByteBufferNano.readFloat());
                    break;
                // Tag 34 is field 4 in packed form (wire type 2): a byte length followed by raw
                // floats. The length divided by 4 gives the count, so 12 bytes adds 3 floats after
                // any already held. The pushed limit keeps reads inside the block until popLimit
                // restores the outer limit.
                case 34:
                    readRawVarint32 = codedInputByteBufferNano.readRawVarint32();
                    pushLimit = codedInputByteBufferNano.pushLimit(readRawVarint32);
                    length = readRawVarint32 / 4;
                    int length2 = this.xs == null ? 0 : this.xs.length;
                    float[] obj = new float[(length2 + length)];
                    if (length2 != 0) {
                        System.arraycopy(this.xs, 0, obj, 0, length2);
                    }
                    while (length2 < obj.length) {
                        obj[length2] = codedInputByteBufferNano.readFloat();
                        length2++;
                    }
                    this.xs = obj;
                    codedInputByteBufferNano.popLimit(pushLimit);
                    break;
                // Tag 37 is field 4 unpacked. getRepeatedFieldArrayLength counts the run of
                // consecutive tag-37 entries, including this one, so the array grows only once for
                // the whole run.
                case 37:
                    readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 37);
                    pushLimit = this.xs == null ? 0 : this.xs.length;
                    float[] obj2 = new float[(pushLimit + readTag)];
                    if (pushLimit != 0) {
                        System.arraycopy(this.xs, 0, obj2, 0, pushLimit);
                    }
                    // Every element but the last is followed by reading the next tag, which
                    // belongs to the same run. The last value is read without consuming a tag so
                    // that the outer loop reads whatever comes next.
                    while (pushLimit < obj2.length - 1) {
                        obj2[pushLimit] = codedInputByteBufferNano.readFloat();
                        codedInputByteBufferNano.readTag();
                        pushLimit++;
                    }
                    obj2[pushLimit] = codedInputByteBufferNano.readFloat();
                    this.xs = obj2;
                    break;
                // Tag 42 is field 5 packed, handled like tag 34 but filling ys.
                case 42:
                    readRawVarint32 = codedInputByteBufferNano.readRawVarint32();
                    pushLimit = codedInputByteBufferNano.pushLimit(readRawVarint32);
                    length = readRawVarint32 / 4;
                    int length3 = this.ys == null ? 0 : this.ys.length;
                    float[] obj3 = new float[(length3 + length)];
                    if (length3 != 0) {
                        System.arraycopy(this.ys, 0, obj3, 0, length3);
                    }
                    while (length3 < obj3.length) {
                        obj3[length3] = codedInputByteBufferNano.readFloat();
                        length3++;
                    }
                    this.ys = obj3;
                    codedInputByteBufferNano.popLimit(pushLimit);
                    break;
                // Tag 45 is field 5 unpacked, mirroring tag 37 for ys.
                case 45:
                    readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 45);
                    pushLimit = this.ys == null ? 0 : this.ys.length;
                    float[] obj4 = new float[(pushLimit + readTag)];
                    if (pushLimit != 0) {
                        System.arraycopy(this.ys, 0, obj4, 0, pushLimit);
                    }
                    while (pushLimit < obj4.length - 1) {
                        obj4[pushLimit] = codedInputByteBufferNano.readFloat();
                        codedInputByteBufferNano.readTag();
                        pushLimit++;
                    }
                    obj4[pushLimit] = codedInputByteBufferNano.readFloat();
                    this.ys = obj4;
                    break;
                case 53:
                    this.startDelay = Float.valueOf(codedInputByteBufferNano.readFloat());
                    break;
                case 61:
                    this.endDelay = Float.valueOf(codedInputByteBufferNano.readFloat());
                    break;
                case 69:
                    this.speed = Float.valueOf(codedInputByteBufferNano.readFloat());
                    break;
                // Any other tag is kept in unknownFieldData so it survives a rewrite; a false
                // result from storeUnknownField ends parsing.
                default:
                    if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Writes set fields in field-number order, then extensions and unknown fields through the base
     * class. Lists are written unpacked, one tag per element, which is what computeSerializedSize
     * counts.
     */
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.opacity != null) {
            codedOutputByteBufferNano.writeFloat(1, this.opacity.floatValue());
        }
        if (this.rotation != null) {
            codedOutputByteBufferNano.writeFloat(2, this.rotation.floatValue());
        }
        if (this.scale != null) {
            codedOutputByteBufferNano.writeFloat(3, this.scale.floatValue());
        }
        if (this.xs != null && this.xs.length > 0) {
            for (int i = 0; i < this.xs.length; i++) {
                codedOutputByteBufferNano.writeFloat(4, this.xs[i]);
            }
        }
        if (this.ys != null && this.ys.length > 0) {
            for (int i2 = 0; i2 < this.ys.length; i2++) {
                codedOutputByteBufferNano.writeFloat(5, this.ys[i2]);
            }
        }
        if (this.startDelay != null) {
            codedOutputByteBufferNano.writeFloat(6, this.startDelay.floatValue());
        }
        if (this.endDelay != null) {
            codedOutputByteBufferNano.writeFloat(7, this.endDelay.floatValue());
        }
        if (this.speed != null) {
            codedOutputByteBufferNano.writeFloat(8, this.speed.floatValue());
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
