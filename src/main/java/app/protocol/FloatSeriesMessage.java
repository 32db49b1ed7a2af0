/*
 * Holds up to seven optional float values as a protocol-buffer nano message on fields 1 through 7,
 * each kept as a boxed Float where null means the field is absent. mergeFrom reads a wire stream
 * into the fields, computeSerializedSize gives the byte count the encoder needs, and writeTo emits
 * the set fields in field-number order followed by whatever the superclass holds, such as unknown
 * fields captured during parsing. The three methods must stay in step: a field written by writeTo
 * has to be counted by computeSerializedSize and recognized by mergeFrom under the matching tag.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import com.mbridge.msdk.video.signal.communication.b;

import java.io.IOException;

public final class FloatSeriesMessage extends ExtendableMessageNano implements Cloneable {
    /**
     * Null marks the field as unset, so sizing and writing skip it; a set value of 0.0f is still
     * sent.
     */
    public Float valueOne = null;
    public Float valueTwo = null;
    public Float valueThree = null;
    public Float valueFour = null;
    public Float valueFive = null;
    public Float valueSix = null;
    public Float valueSeven = null;

    public FloatSeriesMessage() {
        // A cachedSize of -1 marks the size as not yet computed; unknownFieldData stays null until
        // parsing stores an unrecognized tag.
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final FloatSeriesMessage clone() {
        try {
            // super.clone copies field references, and sharing them is harmless because Float is
            // immutable.
            return (FloatSeriesMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch should not run; it becomes an
            // unchecked error so clone needs no throws clause.
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the superclass size, which covers data it stores such as unknown fields,
        // then adds each non-null field in turn.
        int size = super.computeSerializedSize();
        Float valueOne = this.valueOne;
        if (valueOne != null) {
            size = b.d(valueOne, 1, size);
        }
        Float valueTwo = this.valueTwo;
        if (valueTwo != null) {
            size = b.d(valueTwo, 2, size);
        }
        Float valueThree = this.valueThree;
        if (valueThree != null) {
            size = b.d(valueThree, 3, size);
        }
        Float valueFour = this.valueFour;
        if (valueFour != null) {
            size = b.d(valueFour, 4, size);
        }
        Float valueFive = this.valueFive;
        if (valueFive != null) {
            size = b.d(valueFive, 5, size);
        }
        Float valueSix = this.valueSix;
        if (valueSix != null) {
            size = b.d(valueSix, 6, size);
        }
        Float valueSeven = this.valueSeven;
        return valueSeven != null ? b.d(valueSeven, 7, size) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted; fields absent from the input keep their earlier
            // values, and a field seen twice keeps the last value read.
            if (tag == 0) {
                break;
            } else if (tag == 13) {
                this.valueOne = Float.valueOf(input.readFloat());
            } else if (tag == 21) {
                this.valueTwo = Float.valueOf(input.readFloat());
            } else if (tag == 29) {
                this.valueThree = Float.valueOf(input.readFloat());
            } else if (tag == 37) {
                this.valueFour = Float.valueOf(input.readFloat());
            } else if (tag == 45) {
                this.valueFive = Float.valueOf(input.readFloat());
            } else if (tag == 53) {
                this.valueSix = Float.valueOf(input.readFloat());
            } else if (tag == 61) {
                this.valueSeven = Float.valueOf(input.readFloat());
            } else if (!storeUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Float valueOne = this.valueOne;
        if (valueOne != null) {
            output.writeFloat(1, valueOne.floatValue());
        }
        Float valueTwo = this.valueTwo;
        if (valueTwo != null) {
            output.writeFloat(2, valueTwo.floatValue());
        }
        Float valueThree = this.valueThree;
        if (valueThree != null) {
            output.writeFloat(3, valueThree.floatValue());
        }
        Float valueFour = this.valueFour;
        if (valueFour != null) {
            output.writeFloat(4, valueFour.floatValue());
        }
        Float valueFive = this.valueFive;
        if (valueFive != null) {
            output.writeFloat(5, valueFive.floatValue());
        }
        Float valueSix = this.valueSix;
        if (valueSix != null) {
            output.writeFloat(6, valueSix.floatValue());
        }
        Float valueSeven = this.valueSeven;
        if (valueSeven != null) {
            output.writeFloat(7, valueSeven.floatValue());
        }
        // Superclass data goes after the known fields, matching the total computed in
        // computeSerializedSize.
        super.writeTo(output);
    }
}
