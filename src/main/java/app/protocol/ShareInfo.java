/*
 * Encodes a share record as a protobuf nano message with two enum-checked integers, type and app,
 * and two nested messages, content and extra. mergeFrom fills or merges these fields from tagged
 * input, while computeSerializedSize and writeTo cover the same four fields in order and skip
 * nulls. Enum values outside their accepted ranges are stored as unknown fields and written back
 * after the known fields, and clone deep-copies both nested messages.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * 分享媒体信息
 *
 */
public final class ShareInfo extends
        ExtendableMessageNano<ShareInfo> implements Cloneable {

    public Integer type = null;

    public Integer app = null;

    public CounterMessage content = null;

    public ShareExtra extra = null;

    /**
     * No unknown fields are stored yet, and a cached size of -1 marks the serialized size as not
     * yet computed.
     */
    public ShareInfo() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    /**
     * Both nested messages are cloned so that edits to the copy's content or extra cannot reach
     * the original; type and app hold immutable Integer values and can stay shared.
     */
    @Override
    public ShareInfo clone() {
        ShareInfo cloned;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        if (this.content != null) {
            cloned.content = this.content.clone();
        }
        if (this.extra != null) {
            cloned.extra = this.extra.clone();
        }
        return cloned;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(
                    this.type, 1, size);
        }
        if (this.app != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(
                    this.app, 2, size);
        }
        // Each nested message is sized as its tag, its length prefix and its own serialized size.
        if (this.content != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3,
                    this.content);
        }
        if (this.extra != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4,
                    this.extra);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        // Tags 8 and 16 are varint fields 1 and 2, and tags 26 and 34 are length-delimited fields
        // 3 and 4. Tag 0 ends the input, and a tag that storeUnknownField declines ends the merge.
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
                    // The saved position lets a rejected value be re-read and stored as unknown
                    // data. Type accepts 0 to 5, so a 6, for example, leaves type unchanged.
                    int value = input.getPosition();
                    try {
                        int enumValue = input.readInt32();
                        if (enumValue < 0 || enumValue > 5) {
                            throw new IllegalArgumentException(
                                    enumValue + " is not a valid enum ShareType");
                        }
                        this.type = enumValue;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(value);
                        storeUnknownField(input, tag);
                    }
                    break;
                }
                case 16: {
                    // App accepts 0 to 4; anything else is rewound and stored as an unknown field.
                    int value = input.getPosition();
                    try {
                        int enumValue = input.readInt32();
                        if (enumValue < 0 || enumValue > 4) {
                            throw new IllegalArgumentException(
                                    enumValue + " is not a valid enum ShareApp");
                        }
                        this.app = enumValue;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(value);
                        storeUnknownField(input, tag);
                    }
                    break;
                }
                case 26: {
                    // A repeated occurrence of field 3 or 4 merges into the existing nested
                    // message rather than replacing it.
                    if (this.content == null) {
                        this.content = new CounterMessage();
                    }
                    input.readMessage(this.content);
                    break;
                }
                case 34: {
                    if (this.extra == null) {
                        this.extra = new ShareExtra();
                    }
                    input.readMessage(this.extra);
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.type != null) {
            output.writeInt32(1, this.type);
        }
        if (this.app != null) {
            output.writeInt32(2, this.app);
        }
        if (this.content != null) {
            output.writeMessage(3, this.content);
        }
        if (this.extra != null) {
            output.writeMessage(4, this.extra);
        }
        // Unknown fields and extensions are written last, matching the inherited size counted
        // first in computeSerializedSize.
        super.writeTo(output);
    }
}
