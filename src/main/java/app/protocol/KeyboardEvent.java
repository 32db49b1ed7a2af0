/*
 * Represents a keyboard event as a protobuf nano message with eleven optional fields: scalars, two
 * nested messages, enum-checked integers and three repeated string lists. mergeFrom reads tagged
 * fields into this instance, merging nested messages into existing instances and appending to the
 * string arrays. computeSerializedSize and writeTo walk the same fields in field-number order and
 * skip nulls, so all three methods must change together when a field is added. Enum values outside
 * their accepted ranges are kept as unknown fields rather than dropped, and clone deep-copies
 * nested messages and non-empty arrays.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class KeyboardEvent extends
        ExtendableMessageNano<KeyboardEvent> implements Cloneable {

    public static volatile KeyboardEvent[] emptyArray;

    public Long timestamp = null;

    public Integer eventType = null;

    public KeyboardContext context = null;

    /**
     * Inside mergeFrom, this.input is this nested message, while the bare name input is the byte
     * stream being parsed.
     */
    public AdDetail input = null;

    /**
     * Repeated fields default to the shared empty array rather than null, and null elements inside
     * an array are skipped both when sizing and when writing.
     */
    public String[] keys = WireFormatNano.EMPTY_STRING_ARRAY;

    public String[] labels = WireFormatNano.EMPTY_STRING_ARRAY;

    public String text = null;

    public Integer inputType = null;

    public String source = null;

    public Integer priority = null;

    public String[] extras = WireFormatNano.EMPTY_STRING_ARRAY;

    public KeyboardEvent() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    /**
     * super.clone copies references only, so nested messages and non-empty arrays are cloned here
     * to keep the copy independent; empty arrays stay shared because they have no elements to
     * change.
     */
    @Override
    public KeyboardEvent clone() {
        KeyboardEvent cloned;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        if (this.context != null) {
            cloned.context = this.context.clone();
        }
        if (this.input != null) {
            cloned.input = this.input.clone();
        }
        if (this.keys != null && this.keys.length > 0) {
            cloned.keys = this.keys.clone();
        }
        if (this.labels != null && this.labels.length > 0) {
            cloned.labels = this.labels.clone();
        }
        if (this.extras != null && this.extras.length > 0) {
            cloned.extras = this.extras.clone();
        }
        return cloned;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.timestamp != null) {
            size = com.mbridge.msdk.video.signal.communication.b.f(
                    this.timestamp, 1, size);
        }
        if (this.eventType != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(
                    this.eventType, 2, size);
        }
        if (this.context != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3,
                    this.context);
        }
        if (this.input != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4,
                    this.input);
        }
        // Each non-null key costs its length-prefixed bytes plus one tag byte, since tag 42 fits
        // in a single varint byte. For keys {"ab", null}, dataSize is 3 (one length byte and two
        // characters) and dataCount is 1, adding 4.
        if (this.keys != null && this.keys.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.keys.length; i++) {
                String element = this.keys[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(
                            element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        // Counted the same way as keys; tag 50 also fits in one byte.
        if (this.labels != null && this.labels.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.labels.length; i++) {
                String element = this.labels[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(
                            element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.text != null) {
            size += CodedOutputByteBufferNano.computeStringSize(7,
                    this.text);
        }
        if (this.inputType != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(
                    this.inputType, 8, size);
        }
        if (this.source != null) {
            size += CodedOutputByteBufferNano.computeStringSize(9,
                    this.source);
        }
        if (this.priority != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(
                    this.priority, 10, size);
        }
        // Counted the same way as keys; tag 90 also fits in one byte.
        if (this.extras != null && this.extras.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.extras.length; i++) {
                String element = this.extras[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(
                            element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        // Tags are the field number times eight plus the wire type. Varint fields 1, 2, 8 and 10
        // arrive as 8, 16, 64 and 80, and length-delimited fields 3 to 7, 9 and 11 arrive as 26,
        // 34, 42, 50, 58, 74 and 90. Tag 0 ends the input, and a tag that storeUnknownField
        // declines also ends the merge.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.timestamp = Long.valueOf(input.readInt64());
                    break;
                }
                case 16: {
                    // The position is saved before the read so that a rejected value can be
                    // re-read and stored as an unknown field, which super.writeTo later writes
                    // back.
                    int value = input.getPosition();
                    try {
                        int enumValue = input.readInt32();
                        // Accepted values are 0 to 10, 1000 to 1001, 2000 to 2001 and 3000 to
                        // 3002. For example, 1500 fails all four ranges, leaves eventType
                        // unchanged and is kept as unknown data.
                        if ((enumValue < 0 || enumValue > 10)
                                && (enumValue < 1000 || enumValue > 1001)
                                && (enumValue < 2000 || enumValue > 2001)
                                && (enumValue < 3000 || enumValue > 3002)) {
                            throw new IllegalArgumentException(
                                    enumValue + " is not a valid enum KeyboardEventType");
                        }
                        this.eventType = enumValue;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(value);
                        storeUnknownField(input, tag);
                    }
                    break;
                }
                case 26: {
                    // A second occurrence of field 3 merges into the existing context instead of
                    // replacing it.
                    if (this.context == null) {
                        this.context = new KeyboardContext();
                    }
                    input.readMessage(this.context);
                    break;
                }
                case 34: {
                    if (this.input == null) {
                        this.input = new AdDetail();
                    }
                    input.readMessage(this.input);
                    break;
                }
                case 42: {
                    // getRepeatedFieldArrayLength counts the consecutive tag-42 entries ahead, and
                    // the new values are appended after the existing keys. With two existing keys
                    // and three incoming, newArray has five slots. The loop fills slots 2 and 3,
                    // each followed by readTag to consume the next repeated tag. Slot 4 is read
                    // after the loop without consuming a tag, because the outer loop reads the
                    // next one.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 42);
                    int i = this.keys == null ? 0 : this.keys.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System
                                .arraycopy(this.keys, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.keys = newArray;
                    break;
                }
                case 50: {
                    // Uses the same append scheme as keys, for tag 50.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 50);
                    int i = this.labels == null ? 0 : this.labels.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.labels, 0, newArray,
                                0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.labels = newArray;
                    break;
                }
                case 58: {
                    this.text = input.readString();
                    break;
                }
                case 64: {
                    int value = input.getPosition();
                    try {
                        int enumValue = input.readInt32();
                        // Only 0 and 1 are accepted; any other value is rewound and kept as
                        // unknown data.
                        if (enumValue < 0 || enumValue > 1) {
                            throw new IllegalArgumentException(
                                    enumValue + " is not a valid enum KeyboardInputType");
                        }
                        this.inputType = enumValue;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(value);
                        storeUnknownField(input, tag);
                    }
                    break;
                }
                case 74: {
                    this.source = input.readString();
                    break;
                }
                case 80: {
                    // Unlike the enum fields, priority is stored without any range check.
                    this.priority = Integer.valueOf(input.readInt32());
                    break;
                }
                case 90: {
                    // Uses the same append scheme as keys, for tag 90.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 90);
                    int i = this.extras == null ? 0 : this.extras.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.extras, 0, newArray,
                                0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.extras = newArray;
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Fields are written in ascending field-number order, then super.writeTo adds unknown
        // fields and extensions, matching the order in which size is counted.
        if (this.timestamp != null) {
            output.writeInt64(1, this.timestamp);
        }
        if (this.eventType != null) {
            output.writeInt32(2, this.eventType);
        }
        if (this.context != null) {
            output.writeMessage(3, this.context);
        }
        if (this.input != null) {
            output.writeMessage(4, this.input);
        }
        // Each non-null element is written as its own tagged entry rather than packed, which is
        // why the size counts one tag byte per element.
        if (this.keys != null && this.keys.length > 0) {
            for (int i = 0; i < this.keys.length; i++) {
                String element = this.keys[i];
                if (element != null) {
                    output.writeString(5, element);
                }
            }
        }
        if (this.labels != null && this.labels.length > 0) {
            for (int i = 0; i < this.labels.length; i++) {
                String element = this.labels[i];
                if (element != null) {
                    output.writeString(6, element);
                }
            }
        }
        if (this.text != null) {
            output.writeString(7, this.text);
        }
        if (this.inputType != null) {
            output.writeInt32(8, this.inputType);
        }
        if (this.source != null) {
            output.writeString(9, this.source);
        }
        if (this.priority != null) {
            output.writeInt32(10, this.priority);
        }
        if (this.extras != null && this.extras.length > 0) {
            for (int i = 0; i < this.extras.length; i++) {
                String element = this.extras[i];
                if (element != null) {
                    output.writeString(11, element);
                }
            }
        }
        super.writeTo(output);
    }
}
