/*
 * Represents a video event as a protobuf nano message with seven optional fields: a
 * NestedRecordMessage header, two validated int32 values, an IntPairMessage4 payload, a boolean, a
 * videoQuality enum and a TrailerRecord trailer. mergeFrom delegates to mergeFields. Both
 * mergeFields and writeTo catch every Throwable and rethrow it through sneakyThrow, so an
 * IOException escapes without being declared. Values that fail validation during parsing are kept
 * as unknown data, and writeTo emits them through the base class after the known fields.
 */
package app.protocol;

import com.google.common.logging.Vr;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import com.mbridge.msdk.video.signal.communication.b;

public final class VideoEventMessage extends ExtendableMessageNano<VideoEventMessage> implements Cloneable {
    public Integer bitrate = null;
    public Boolean isReady = null;
    public IntPairMessage4 payload = null;
    public Integer sequence = null;
    public TrailerRecord trailer = null;
    public Vr.VREvent.Vr180Creator.VideoQuality videoQuality = null;
    public NestedRecordMessage header = null;

    public VideoEventMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final VideoEventMessage clone() {
        try {
            // Each of the three nested messages is deep-copied. The remaining fields are immutable
            // boxed values or an enum constant, so the copy may share them.
            VideoEventMessage copy = super.clone();
            if (this.header != null) {
                copy.header = this.header.clone();
            }
            if (this.payload != null) {
                copy.payload = this.payload.clone();
            }
            if (this.trailer != null) {
                copy.trailer = this.trailer.clone();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final void mergeFields(CodedInputByteBufferNano input) {
        try {
            // Tag values are computed as field number << 3 | wire type. Tags 10, 26 and 58 are
            // length-delimited fields 1, 3 and 7; tags 16, 32, 40 and 48 are varint fields 2, 4, 5
            // and 6.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return;
                } else if (tag == 10) {
                    if (this.header == null) {
                        this.header = new NestedRecordMessage();
                    }
                    // Parsing reads into the existing header when there is one, so repeated
                    // occurrences merge rather than replace.
                    input.readMessage(this.header);
                } else if (tag == 16) {
                    // sequence is stored only if MediaConfig.validateStreamType does not throw
                    // IllegalArgumentException. Otherwise the input is rewound and the whole field
                    // is kept as unknown data.
                    int savedPos = input.getPosition();
                    try {
                        int readValue = input.readInt32();
                        MediaConfig.validateStreamType(readValue);
                        this.sequence = Integer.valueOf(readValue);
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(savedPos);
                        storeUnknownField(input, tag);
                    }
                } else if (tag == 26) {
                    if (this.payload == null) {
                        this.payload = new IntPairMessage4();
                    }
                    input.readMessage(this.payload);
                } else if (tag == 32) {
                    this.isReady = Boolean.valueOf(input.readBool());
                } else if (tag == 40) {
                    // Field 5 follows the same pattern as field 2, but bitrate is checked with
                    // MediaConfig.validateVideoCodec.
                    int savedPos = input.getPosition();
                    try {
                        int readValue = input.readInt32();
                        MediaConfig.validateVideoCodec(readValue);
                        this.bitrate = Integer.valueOf(readValue);
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(savedPos);
                        storeUnknownField(input, tag);
                    }
                } else if (tag == 48) {
                    int savedPos = input.getPosition();
                    // Field 6 is range-checked inline rather than by catching an exception, but
                    // rejected values are still rewound and stored as unknown data.
                    int readValue = input.readInt32();
                    // Only quality numbers 0..3 are known; others are kept as unknown fields
                    if (readValue != 0 && readValue != 1 && readValue != 2 && readValue != 3) {
                        input.rewindToPosition(savedPos);
                        storeUnknownField(input, tag);
                    } else {
                        this.videoQuality = Vr.VREvent.Vr180Creator.VideoQuality.forNumber(readValue);
                    }
                } else if (tag == 58) {
                    if (this.trailer == null) {
                        this.trailer = new TrailerRecord();
                    }
                    input.readMessage(this.trailer);
                } else if (!storeUnknownField(input, tag)) {
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including an IOException from the input, propagates unwrapped even
            // though mergeFields declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        if (this.sequence != null) {
            size = b.e(this.sequence, 2, size);
        }
        if (this.payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.payload);
        }
        if (this.isReady != null) {
            size = b.c(this.isReady, 4, size);
        }
        if (this.bitrate != null) {
            size = b.e(this.bitrate, 5, size);
        }
        if (this.videoQuality != null && this.videoQuality != null) {
            // The enum is sized by its wire number. For example, quality number 2 counts one tag
            // byte plus one varint byte, 2 bytes in all.
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.videoQuality.getNumber());
        }
        return this.trailer != null ? size + CodedOutputByteBufferNano.computeMessageSize(7, this.trailer) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) {
        mergeFields(input);
        // Returns this after mergeFields, which stops at the end of the input or when
        // storeUnknownField returns false.
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) {
        try {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.sequence != null) {
                output.writeInt32(2, this.sequence.intValue());
            }
            if (this.payload != null) {
                output.writeMessage(3, this.payload);
            }
            if (this.isReady != null) {
                output.writeBool(4, this.isReady.booleanValue());
            }
            if (this.bitrate != null) {
                output.writeInt32(5, this.bitrate.intValue());
            }
            if (this.videoQuality != null && this.videoQuality != null) {
                output.writeInt32(6, this.videoQuality.getNumber());
            }
            if (this.trailer != null) {
                output.writeMessage(7, this.trailer);
            }
            // Appends the stored unknown fields, including values rejected during parsing, after
            // field 7.
            super.writeTo(output);
        } catch (Throwable thrown) {
            // The throwable is rethrown unchanged, so callers may see an IOException from the
            // output even though writeTo declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable is
        // thrown as is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
