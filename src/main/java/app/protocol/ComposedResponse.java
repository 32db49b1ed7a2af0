/*
 * Defines a protobuf nano message with thirteen optional fields: seven scalars and six nested
 * messages, each left null when absent. mergeFrom reads tags until the input ends, filling fields
 * and creating each nested message the first time its tag appears. writeTo emits every non-null
 * field in field-number order 1 to 13, then the superclass data. computeSerializedSize must count
 * the same fields the same way so the cached size matches the written bytes. Three int fields are
 * checked against enum ranges on read, and clone deep-copies each nested message.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ComposedResponse extends ExtendableMessageNano implements Cloneable {
    /**
     * Every field starts null, and null means absent: computeSerializedSize and writeTo skip it,
     * and mergeFrom sets only the fields whose tags appear in the input.
     */
    public Integer sequence = null;
    public AdDetail primaryDetail = null;
    public AdDetail secondaryDetail = null;
    public SensorConfig headerInfo = null;
    public BodyInfo bodyInfo = null;
    public Boolean enabled = null;
    public BoolMessage footerInfo = null;
    public Integer attempts = null;
    public MetadataInfo metadata = null;
    /** enum ErrorCode */
    public Integer errorCode = null;
    /**
     * When filled by mergeFrom this holds only 0 to 8; any other value read goes to the
     * unknown-field store instead.
     */
    public Integer permission = null;
    public Long timestampMillis = null;
    /**
     * When filled by mergeFrom this holds only 0 to 3; other values read become unknown fields.
     */
    public Integer compositionType = null;

    public ComposedResponse() {
        // A cachedSize of -1 marks the serialized size as not yet computed, so it is worked out
        // the first time it is needed.
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final ComposedResponse clone() {
        try {
            // super.clone copies fields shallowly. The boxed scalars are immutable and can be
            // shared, but shared nested messages would let edits to the copy leak into the
            // original, so each non-null one is cloned below.
            ComposedResponse cloned = (ComposedResponse) super.clone();
            if (this.primaryDetail != null) {
                cloned.primaryDetail = this.primaryDetail.clone();
            }
            if (this.secondaryDetail != null) {
                cloned.secondaryDetail = this.secondaryDetail.clone();
            }
            if (this.headerInfo != null) {
                cloned.headerInfo = this.headerInfo.clone();
            }
            if (this.bodyInfo != null) {
                cloned.bodyInfo = this.bodyInfo.clone();
            }
            if (this.footerInfo != null) {
                cloned.footerInfo = this.footerInfo.clone();
            }
            if (this.metadata != null) {
                cloned.metadata = this.metadata.clone();
            }
            return cloned;
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable; wrapping it in
            // AssertionError keeps clone free of a checked exception.
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the superclass size and adds each present field with the same field numbers
        // writeTo uses. A field counted here but not written there, or the reverse, would make the
        // cached size disagree with the bytes actually written.
        int size = super.computeSerializedSize();
        if (this.errorCode != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(this.errorCode, 1, size);
        }
        if (this.permission != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(this.permission, 2, size);
        }
        if (this.primaryDetail != null) {
            // computeMessageSize covers the tag, the length prefix and the nested body together.
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.primaryDetail);
        }
        if (this.sequence != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(this.sequence, 4, size);
        }
        if (this.secondaryDetail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.secondaryDetail);
        }
        if (this.headerInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.headerInfo);
        }
        if (this.bodyInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.bodyInfo);
        }
        if (this.enabled != null) {
            size = com.mbridge.msdk.video.signal.communication.b.c(this.enabled, 8, size);
        }
        if (this.footerInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.footerInfo);
        }
        if (this.attempts != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(this.attempts, 10, size);
        }
        if (this.timestampMillis != null) {
            size = com.mbridge.msdk.video.signal.communication.b.f(this.timestampMillis, 11, size);
        }
        if (this.metadata != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, this.metadata);
        }
        // Field 13 is added last; when compositionType is null the running total is returned
        // unchanged.
        return this.compositionType != null ? com.mbridge.msdk.video.signal.communication.b.e(this.compositionType, 13, size) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type, for example
            // 8 = field 1 varint and 26 = field 3 length-delimited (3<<3|2). readTag yields 0 at
            // the end of input, which returns the merged message.
            int tag = input.readTag();
            int position;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // The position is saved before the varint is read so that a rejected enum
                    // value can be rewound and re-read whole as an unknown field.
                    position = input.getPosition();
                    try {
                        int value = input.readInt32();
                        // Only the listed ranges pass. For example, 130 matches none of them, so
                        // the throw below runs and is caught by this case's own handler.
                        if ((value >= 0 && value <= 8) || ((value >= 101 && value <= 129) || ((value >= 151 && value <= 153) || ((value >= 176 && value <= 192) || ((value >= 201 && value <= 203) || value == 301 || ((value >= 401 && value <= 402) || ((value >= 501 && value <= 503) || ((value >= 510 && value <= 515) || (value >= 520 && value <= 525))))))))) {
                            this.errorCode = Integer.valueOf(value);
                            break;
                        }
                        throw new IllegalArgumentException(new StringBuilder(41).append(value).append(" is not a valid enum ErrorCode").toString());
                    } catch (IllegalArgumentException e) {
                        // Out-of-range enum values are kept as unknown fields.
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                    }
                case 16:
                    position = input.getPosition();
                    try {
                        int value = input.readInt32();
                        // Permission must be 0 to 8; a value such as 9 or -1 reaches the catch and
                        // is stored as unknown data.
                        if (value < 0 || value > 8) {
                            throw new IllegalArgumentException(new StringBuilder(42).append(value).append(" is not a valid enum Permission").toString());
                        }
                        this.permission = Integer.valueOf(value);
                        break;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                    }
                case 26:
                    // A second occurrence of field 3 merges into the existing primaryDetail
                    // instead of replacing it, and each nested field below behaves the same way.
                    if (this.primaryDetail == null) {
                        this.primaryDetail = new AdDetail();
                    }
                    input.readMessage(this.primaryDetail);
                    break;
                case 32:
                    // Scalar fields are simply overwritten, so when a field repeats in the input
                    // the last occurrence wins.
                    this.sequence = Integer.valueOf(input.readInt32());
                    break;
                case 42:
                    if (this.secondaryDetail == null) {
                        this.secondaryDetail = new AdDetail();
                    }
                    input.readMessage(this.secondaryDetail);
                    break;
                case 50:
                    if (this.headerInfo == null) {
                        this.headerInfo = new SensorConfig();
                    }
                    input.readMessage(this.headerInfo);
                    break;
                case 58:
                    if (this.bodyInfo == null) {
                        this.bodyInfo = new BodyInfo();
                    }
                    input.readMessage(this.bodyInfo);
                    break;
                case 64:
                    this.enabled = Boolean.valueOf(input.readBool());
                    break;
                case 74:
                    if (this.footerInfo == null) {
                        this.footerInfo = new BoolMessage();
                    }
                    input.readMessage(this.footerInfo);
                    break;
                case 80:
                    this.attempts = Integer.valueOf(input.readInt32());
                    break;
                case 88:
                    // Tag 88 is field 11 as a varint, read as a signed 64-bit value.
                    this.timestampMillis = Long.valueOf(input.readInt64());
                    break;
                case 98:
                    if (this.metadata == null) {
                        this.metadata = new MetadataInfo();
                    }
                    input.readMessage(this.metadata);
                    break;
                // Tag 104 is field 13 as a varint; compositionType accepts only 0 to 3.
                case 104:
                    position = input.getPosition();
                    try {
                        int value = input.readInt32();
                        if (value < 0 || value > 3) {
                            throw new IllegalArgumentException(new StringBuilder(47).append(value).append(" is not a valid enum CompositionType").toString());
                        }
                        this.compositionType = Integer.valueOf(value);
                        break;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                    }
                default:
                    // Any unrecognized tag is kept as unknown data. A false result ends the merge
                    // and returns the message as read so far.
                    if (storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order, 1 through 13, and null fields are
        // skipped.
        if (this.errorCode != null) {
            output.writeInt32(1, this.errorCode.intValue());
        }
        if (this.permission != null) {
            output.writeInt32(2, this.permission.intValue());
        }
        if (this.primaryDetail != null) {
            output.writeMessage(3, this.primaryDetail);
        }
        if (this.sequence != null) {
            output.writeInt32(4, this.sequence.intValue());
        }
        if (this.secondaryDetail != null) {
            output.writeMessage(5, this.secondaryDetail);
        }
        if (this.headerInfo != null) {
            output.writeMessage(6, this.headerInfo);
        }
        if (this.bodyInfo != null) {
            output.writeMessage(7, this.bodyInfo);
        }
        if (this.enabled != null) {
            output.writeBool(8, this.enabled.booleanValue());
        }
        if (this.footerInfo != null) {
            output.writeMessage(9, this.footerInfo);
        }
        if (this.attempts != null) {
            output.writeInt32(10, this.attempts.intValue());
        }
        if (this.timestampMillis != null) {
            output.writeInt64(11, this.timestampMillis.longValue());
        }
        if (this.metadata != null) {
            output.writeMessage(12, this.metadata);
        }
        if (this.compositionType != null) {
            output.writeInt32(13, this.compositionType.intValue());
        }
        // The unknown fields and extensions held by the superclass are written after all known
        // fields.
        super.writeTo(output);
    }
}
