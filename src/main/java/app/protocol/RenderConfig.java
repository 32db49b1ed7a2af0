/*
 * Carries three optional integers and four repeated lists of IntPairMessage in a protobuf nano
 * message and moves it to and from the wire format. Null integers mean unset and are skipped, and
 * null entries inside the lists are skipped when sizing and writing. mergeFrom appends parsed list
 * entries to those already held. It also checks the first integer against the range 0 to 3,
 * keeping an out-of-range value as an unknown field instead of failing. clone copies each list
 * element by element so nested messages are not shared.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RenderConfig extends ExtendableMessageNano implements Cloneable {
    /**
     * Field 1, a RenderingMode value; mergeFrom only ever sets it to 0 through 3.
     */
    public Integer renderingMode = null;
    public Integer offset = null;
    public Integer limit = null;
    /**
     * Fields 4 to 7 are repeated messages, and each starts as the shared empty array.
     */
    public IntPairMessage[] segments = IntPairMessage.emptyArray();
    public IntPairMessage[] tracks = IntPairMessage.emptyArray();
    public IntPairMessage[] keyframes = IntPairMessage.emptyArray();
    public IntPairMessage[] markers = IntPairMessage.emptyArray();

    /**
     * Starts with the size marked as not computed (-1) and no unknown fields kept.
     */
    public RenderConfig() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    /**
     * Deep-copies the four lists: each non-empty list gets a new array and each non-null element
     * is cloned, so changing a nested message in the copy leaves the source alone. Null slots stay
     * null, and empty arrays stay shared.
     */
    public final RenderConfig clone() {
        RenderConfig renderConfig;
        try {
            renderConfig = (RenderConfig) super.clone();
            if (this.segments != null && this.segments.length > 0) {
                renderConfig.segments = new IntPairMessage[this.segments.length];
                for (int i = 0; i < this.segments.length; i++) {
                    if (this.segments[i] != null) {
                        renderConfig.segments[i] = this.segments[i].clone();
                    }
                }
            }
            if (this.tracks != null && this.tracks.length > 0) {
                renderConfig.tracks = new IntPairMessage[this.tracks.length];
                for (int i2 = 0; i2 < this.tracks.length; i2++) {
                    if (this.tracks[i2] != null) {
                        renderConfig.tracks[i2] = this.tracks[i2].clone();
                    }
                }
            }
            if (this.keyframes != null && this.keyframes.length > 0) {
                renderConfig.keyframes = new IntPairMessage[this.keyframes.length];
                for (int i3 = 0; i3 < this.keyframes.length; i3++) {
                    if (this.keyframes[i3] != null) {
                        renderConfig.keyframes[i3] = this.keyframes[i3].clone();
                    }
                }
            }
            if (this.markers != null && this.markers.length > 0) {
                renderConfig.markers = new IntPairMessage[this.markers.length];
                for (int i4 = 0; i4 < this.markers.length; i4++) {
                    if (this.markers[i4] != null) {
                        renderConfig.markers[i4] = this.markers[i4].clone();
                    }
                }
            }
            return renderConfig;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Adds the base size for extensions and unknown fields. Each set integer is passed through b.e
     * with its field number and the running total. For each list entry it adds computeMessageSize,
     * which covers the tag, the length prefix and the nested body. Null entries add nothing,
     * matching writeTo.
     */
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.renderingMode != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(this.renderingMode, 1, computeSerializedSize);
        }
        if (this.offset != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(this.offset, 2, computeSerializedSize);
        }
        if (this.limit != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(this.limit, 3, computeSerializedSize);
        }
        if (this.segments != null && this.segments.length > 0) {
            for (int i = 0; i < this.segments.length; i++) {
                IntPairMessage intPairMessage = this.segments[i];
                if (intPairMessage != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, intPairMessage);
                }
            }
        }
        if (this.tracks != null && this.tracks.length > 0) {
            for (int i2 = 0; i2 < this.tracks.length; i2++) {
                IntPairMessage intPairMessage2 = this.tracks[i2];
                if (intPairMessage2 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, intPairMessage2);
                }
            }
        }
        if (this.keyframes != null && this.keyframes.length > 0) {
            for (int i3 = 0; i3 < this.keyframes.length; i3++) {
                IntPairMessage intPairMessage3 = this.keyframes[i3];
                if (intPairMessage3 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, intPairMessage3);
                }
            }
        }
        if (this.markers != null && this.markers.length > 0) {
            for (int i4 = 0; i4 < this.markers.length; i4++) {
                IntPairMessage intPairMessage4 = this.markers[i4];
                if (intPairMessage4 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, intPairMessage4);
                }
            }
        }
        return computeSerializedSize;
    }

    /**
     * Tags decode as field number << 3 plus wire type. Tags 8, 16 and 24 are fields 1 to 3 as
     * varints, and tags 34, 42, 50 and 58 are fields 4 to 7 as length-delimited messages. Tag 0
     * means end of input.
     */
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            int position;
            int length;
            IntPairMessage[] obj;
            if (readTag == 0) {
                break;
            } else if (readTag == 8) {
                // The position just after the tag is saved so that an invalid enum value can be
                // re-read as an unknown field.
                position = codedInputByteBufferNano.getPosition();
                try {
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    // RenderingMode accepts only 0 to 3. A value of 5, for example, throws here
                    // and is caught just below, which leaves renderingMode unchanged.
                    if (readInt32 < 0 || readInt32 > 3) {
                        StringBuilder stringBuilder = new StringBuilder(45);
                        stringBuilder.append(readInt32);
                        stringBuilder.append(" is not a valid enum RenderingMode");
                        throw new IllegalArgumentException(stringBuilder.toString());
                    }
                    this.renderingMode = Integer.valueOf(readInt32);
                } catch (IllegalArgumentException e) {
                    // Rewinding to just after the tag lets storeUnknownField read the varint again
                    // and keep the whole field. That way the rejected value is still written back
                    // out by writeTo.
                    codedInputByteBufferNano.rewindToPosition(position);
                    storeUnknownField(codedInputByteBufferNano, readTag);
                }
            } else if (readTag == 16) {
                this.offset = Integer.valueOf(codedInputByteBufferNano.readInt32());
            } else if (readTag == 24) {
                this.limit = Integer.valueOf(codedInputByteBufferNano.readInt32());
            } else if (readTag == 34) {
                // getRepeatedFieldArrayLength counts the consecutive tag-34 entries from here on,
                // so the array grows once per run. For example, two held entries plus a run of
                // three gives five slots, with the new entries at indexes 2 to 4.
                position = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                length = this.segments == null ? 0 : this.segments.length;
                obj = new IntPairMessage[(length + position)];
                if (length != 0) {
                    System.arraycopy(this.segments, 0, obj, 0, length);
                }
                // Every new element but the last is followed by reading the next tag of the run.
                // The last is read without that step so the outer loop sees the next different
                // tag.
                while (length < obj.length - 1) {
                    obj[length] = new IntPairMessage();
                    codedInputByteBufferNano.readMessage(obj[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                obj[length] = new IntPairMessage();
                codedInputByteBufferNano.readMessage(obj[length]);
                this.segments = obj;
            } else if (readTag == 42) {
                position = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 42);
                length = this.tracks == null ? 0 : this.tracks.length;
                obj = new IntPairMessage[(length + position)];
                if (length != 0) {
                    System.arraycopy(this.tracks, 0, obj, 0, length);
                }
                while (length < obj.length - 1) {
                    obj[length] = new IntPairMessage();
                    codedInputByteBufferNano.readMessage(obj[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                obj[length] = new IntPairMessage();
                codedInputByteBufferNano.readMessage(obj[length]);
                this.tracks = obj;
            } else if (readTag == 50) {
                position = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 50);
                length = this.keyframes == null ? 0 : this.keyframes.length;
                obj = new IntPairMessage[(length + position)];
                if (length != 0) {
                    System.arraycopy(this.keyframes, 0, obj, 0, length);
                }
                while (length < obj.length - 1) {
                    obj[length] = new IntPairMessage();
                    codedInputByteBufferNano.readMessage(obj[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                obj[length] = new IntPairMessage();
                codedInputByteBufferNano.readMessage(obj[length]);
                this.keyframes = obj;
            } else if (readTag != 58) {
                if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                    break;
                }
            } else {
                position = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 58);
                length = this.markers == null ? 0 : this.markers.length;
                obj = new IntPairMessage[(length + position)];
                if (length != 0) {
                    System.arraycopy(this.markers, 0, obj, 0, length);
                }
                while (length < obj.length - 1) {
                    obj[length] = new IntPairMessage();
                    codedInputByteBufferNano.readMessage(obj[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                obj[length] = new IntPairMessage();
                codedInputByteBufferNano.readMessage(obj[length]);
                this.markers = obj;
            }
        }
        return this;
    }

    /**
     * Writes set fields in field-number order, then extensions and unknown fields through the base
     * class. Each non-null list entry is written as its own length-delimited field.
     */
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.renderingMode != null) {
            codedOutputByteBufferNano.writeInt32(1, this.renderingMode.intValue());
        }
        if (this.offset != null) {
            codedOutputByteBufferNano.writeInt32(2, this.offset.intValue());
        }
        if (this.limit != null) {
            codedOutputByteBufferNano.writeInt32(3, this.limit.intValue());
        }
        if (this.segments != null && this.segments.length > 0) {
            for (int i = 0; i < this.segments.length; i++) {
                IntPairMessage intPairMessage = this.segments[i];
                if (intPairMessage != null) {
                    codedOutputByteBufferNano.writeMessage(4, intPairMessage);
                }
            }
        }
        if (this.tracks != null && this.tracks.length > 0) {
            for (int i2 = 0; i2 < this.tracks.length; i2++) {
                IntPairMessage intPairMessage2 = this.tracks[i2];
                if (intPairMessage2 != null) {
                    codedOutputByteBufferNano.writeMessage(5, intPairMessage2);
                }
            }
        }
        if (this.keyframes != null && this.keyframes.length > 0) {
            for (int i3 = 0; i3 < this.keyframes.length; i3++) {
                IntPairMessage intPairMessage3 = this.keyframes[i3];
                if (intPairMessage3 != null) {
                    codedOutputByteBufferNano.writeMessage(6, intPairMessage3);
                }
            }
        }
        if (this.markers != null && this.markers.length > 0) {
            for (int i4 = 0; i4 < this.markers.length; i4++) {
                IntPairMessage intPairMessage4 = this.markers[i4];
                if (intPairMessage4 != null) {
                    codedOutputByteBufferNano.writeMessage(7, intPairMessage4);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
