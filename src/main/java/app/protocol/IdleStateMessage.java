/*
 * Carries an optional screen-state number and a list of idle-reason numbers as a protobuf nano
 * message. mergeFrom accepts the list either as one value per tag or in packed form, and appends
 * to any values already present. writeTo always emits the list unpacked. Numbers outside the
 * accepted ranges (0 to 2 for the screen state, 0 to 3 for idle reasons) never enter the fields;
 * where the parser rewinds, they are stored as unknown fields instead.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IdleStateMessage extends ExtendableMessageNano implements Cloneable {
    /**
     * mergeFrom relies on this exception to steer out-of-range values away from idleReasons.
     */
    public static void validateIdleReason(int value) {
        if (value < 0 || value > 3) {
            throw new IllegalArgumentException(value + " is not a valid enum IdleReason");
        }
    }

    public Integer screenState = null;
    /**
     * Starts as the shared empty array, so an empty list needs no allocation.
     */
    public int[] idleReasons = WireFormatNano.EMPTY_INT_ARRAY;

    public IdleStateMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.screenState != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(this.screenState, 1, size);
        }
        // Each element carries its own one-byte tag 16, so the element count is added for the
        // tags. For [1, 3], that is 2 value bytes plus 2 tag bytes, 4 in all.
        if (this.idleReasons != null && this.idleReasons.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.idleReasons.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.idleReasons[i]);
            }
            return size + dataSize + this.idleReasons.length;
        }
        return size;
    }

    @Override
    public final IdleStateMessage clone() {
        try {
            IdleStateMessage result = (IdleStateMessage) super.clone();
            // The array is copied so the clone and the original can change their reasons
            // independently.
            if (this.idleReasons != null && this.idleReasons.length > 0) {
                result.idleReasons = this.idleReasons.clone();
            }
            return result;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int length;
        int i;
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // An out-of-range screen state is turned into an exception so that the catch block
            // rewinds and stores the whole varint as an unknown field instead of updating
            // screenState.
            if (tag == 8) {
                int oldPos3 = input.getPosition();
                try {
                    int value = input.readInt32();
                    if (value >= 0) {
                        if (value <= 2) {
                            this.screenState = Integer.valueOf(value);
                            continue;
                        }
                    }
                    throw new IllegalArgumentException(value + " is not a valid enum ScreenState");
                } catch (IllegalArgumentException e) {
                    input.rewindToPosition(oldPos3);
                    storeUnknownField(input, tag);
                }
            } else if (tag == 16) {
                // Counts the run of consecutive tag-16 entries starting with the one just read.
                // That first tag is already consumed, which is why later iterations read a tag
                // before each value.
                int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                int[] values = new int[arrayLength2];
                int valueIndex = 0;
                for (int i2 = 0; i2 < arrayLength2; i2++) {
                    if (i2 != 0) {
                        input.readTag();
                    }
                    int oldPos4 = input.getPosition();
                    try {
                        int value2 = input.readInt32();
                        validateIdleReason(value2);
                        int valueIndex2 = valueIndex + 1;
                        values[valueIndex] = value2;
                        valueIndex = valueIndex2;
                    } catch (IllegalArgumentException e2) {
                        input.rewindToPosition(oldPos4);
                        storeUnknownField(input, tag);
                    }
                }
                if (valueIndex != 0) {
                    if (this.idleReasons == null) {
                        length = 0;
                    } else {
                        length = this.idleReasons.length;
                    }
                    // If nothing was present before and every value was valid, the scratch array
                    // is used as is. Otherwise a new array holds the old values followed by the
                    // valid new ones.
                    if (length != 0 || valueIndex != arrayLength2) {
                        int[] newValues = new int[(length + valueIndex)];
                        if (length != 0) {
                            System.arraycopy(this.idleReasons, 0, newValues, 0, length);
                        }
                        System.arraycopy(values, 0, newValues, length, valueIndex);
                        this.idleReasons = newValues;
                    } else {
                        this.idleReasons = values;
                    }
                }
            } else if (tag == 18) {
                // Tag 18 is field 2 in packed form: one length prefix followed by bare varints.
                // They are read inside a pushed limit, which popLimit restores at the end.
                int length2 = input.pushLimit(input.readRawVarint32());
                int oldPos5 = input.getPosition();
                int arrayLength3 = 0;
                // First pass counts the valid values in the packed field
                while (input.getBytesUntilLimit() > 0) {
                    try {
                        validateIdleReason(input.readInt32());
                        arrayLength3++;
                    } catch (IllegalArgumentException e3) {
                    }
                }
                // With existing [1] and packed values 2, 5, 3, the count is 2 and the new array
                // has length 3. The result is [1, 2, 3], and 5 is stored as an unknown field-2
                // entry.
                if (arrayLength3 != 0) {
                    // The counting pass consumed the whole packed payload, so the stream must go
                    // back to read the values a second time.
                    input.rewindToPosition(oldPos5);
                    if (this.idleReasons == null) {
                        i = 0;
                    } else {
                        i = this.idleReasons.length;
                    }
                    int[] newValues2 = new int[(arrayLength3 + i)];
                    if (i != 0) {
                        System.arraycopy(this.idleReasons, 0, newValues2, 0, i);
                    }
                    while (input.getBytesUntilLimit() > 0) {
                        int oldPos6 = input.getPosition();
                        try {
                            int value5 = input.readInt32();
                            validateIdleReason(value5);
                            int i3 = i + 1;
                            newValues2[i] = value5;
                            i = i3;
                        } catch (IllegalArgumentException e4) {
                            input.rewindToPosition(oldPos6);
                            storeUnknownField(input, 16);
                        }
                    }
                    this.idleReasons = newValues2;
                }
                input.popLimit(length2);
            } else if (!storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Reasons are written with one tag per value even when they arrived packed.
        if (this.screenState != null) {
            output.writeInt32(1, this.screenState.intValue());
        }
        if (this.idleReasons != null && this.idleReasons.length > 0) {
            for (int i = 0; i < this.idleReasons.length; i++) {
                output.writeInt32(2, this.idleReasons[i]);
            }
        }
        super.writeTo(output);
    }
}
