/*
 * Combines two nested messages, several small integer settings, a quality enum and a nested
 * ErrorInfo into one protobuf-nano message with fields 1–7. parseFields does the decoding through
 * nested tag tests, and mergeFrom only delegates to it. Each enum-like field is checked before it
 * is stored, and a rejected value is rewound and kept as unknown data so a later writeTo still
 * emits it. parseFields and writeTo both catch every Throwable and rethrow it through sneakyThrow,
 * so I/O errors escape unchecked although neither method declares IOException.
 * computeSerializedSize and writeTo visit fields 1 to 7 in the same order, so the size matches the
 * bytes.
 */
package app.protocol;

import com.google.common.logging.Vr;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class VideoSettings2 extends ExtendableMessageNano<VideoSettings2> implements Cloneable {
    public NestedRecordMessage request = null;
    public IntPairMessage4 player = null;
    /**
     * Stored only when MediaConfig.validateStereoMode does not throw IllegalArgumentException for
     * the parsed value.
     */
    public Integer layout = null;
    /**
     * Stored only when MediaConfig.validateVideoCodec does not throw IllegalArgumentException for
     * the parsed value.
     */
    public Integer scaling = null;
    /**
     * Held as the enum constant but put on the wire as its number. Parsing accepts only numbers 0
     * through 3.
     */
    public Vr.VREvent.Vr180Creator.VideoQuality quality = null;
    /**
     * Parsing stores this only for values 0 through 4.
     */
    public Integer bitrate = null;
    public ErrorInfo error = null;

    public VideoSettings2() {
        this.unknownFieldData = null;
        // A cachedSize of -1 means the size has not been computed.
        this.cachedSize = -1;
    }

    @Override
    public final VideoSettings2 clone() {
        try {
            VideoSettings2 clone = super.clone();
            // Each non-null nested message is cloned so the copy shares none of them. layout,
            // scaling and bitrate are immutable Integers, and quality is an enum constant, so
            // those references can be shared.
            NestedRecordMessage nestedRecordMessage = this.request;
            if (nestedRecordMessage != null) {
                clone.request = nestedRecordMessage.clone();
            }
            IntPairMessage4 intPairMessage4 = this.player;
            if (intPairMessage4 != null) {
                clone.player = intPairMessage4.clone();
            }
            ErrorInfo errorInfo = this.error;
            if (errorInfo != null) {
                clone.error = errorInfo.clone();
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads tags until the input ends (tag 0) or storeUnknownField returns false. The tag mapping
     * is 10 request, 18 player, 24 layout, 32 scaling, 40 quality, 48 bitrate and 58 error. Each
     * tag is the field number shifted left by 3, plus wire type 2 for messages and 0 for varints.
     */
    public final void parseFields(CodedInputByteBufferNano codedInputByteBufferNano) {
        try {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return;
                }
                // Each test falls through to the next when it does not match. The handling for a
                // tag sits in the else of its own test, so the innermost block sees only tags that
                // match none of the seven.
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (readTag != 24) {
                            if (readTag != 32) {
                                if (readTag != 40) {
                                    if (readTag != 48) {
                                        if (readTag != 58) {
                                            if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                                                return;
                                            }
                                        } else {
                                            // An existing ErrorInfo is reused so a repeated field
                                            // 7 merges into it.
                                            if (this.error == null) {
                                                this.error = new ErrorInfo();
                                            }
                                            codedInputByteBufferNano.readMessage(this.error);
                                        }
                                    } else {
                                        // The saved position lets a rejected value be re-read as
                                        // raw unknown data. For example, a bitrate of 7 fails the
                                        // 0–4 range, the buffer rewinds, and the varint is stored
                                        // unparsed.
                                        int position = codedInputByteBufferNano.getPosition();
                                        try {
                                            int readInt32 = codedInputByteBufferNano.readInt32();
                                            if (readInt32 < 0 || readInt32 > 4) {
                                                StringBuilder sb = new StringBuilder(42);
                                                sb.append(readInt32);
                                                sb.append(" is not a valid enum MotionMode");
                                                throw new IllegalArgumentException(sb.toString());
                                            }
                                            this.bitrate = Integer.valueOf(readInt32);
                                        } catch (IllegalArgumentException unused) {
                                            codedInputByteBufferNano.rewindToPosition(position);
                                            storeUnknownField(codedInputByteBufferNano, readTag);
                                        }
                                    }
                                } else {
                                    // The 0–3 check for quality is inline, so there is no try
                                    // here. For example, a value of 5 rewinds and is kept as
                                    // unknown data. An IOException from the read still reaches the
                                    // outer catch.
                                    int position2 = codedInputByteBufferNano.getPosition();
                                    int readInt322 = codedInputByteBufferNano.readInt32();
                                    if (readInt322 == 0 || readInt322 == 1 || readInt322 == 2 || readInt322 == 3) {
                                        // forNumber turns the wire number into the matching enum
                                        // constant.
                                        this.quality = Vr.VREvent.Vr180Creator.VideoQuality.forNumber(readInt322);
                                    } else {
                                        codedInputByteBufferNano.rewindToPosition(position2);
                                        storeUnknownField(codedInputByteBufferNano, readTag);
                                    }
                                }
                            } else {
                                // Field 4 validation is delegated; an IllegalArgumentException
                                // from the check rewinds the read and stores the value as unknown.
                                int position3 = codedInputByteBufferNano.getPosition();
                                try {
                                    int readInt323 = codedInputByteBufferNano.readInt32();
                                    MediaConfig.validateVideoCodec(readInt323);
                                    this.scaling = Integer.valueOf(readInt323);
                                } catch (IllegalArgumentException unused2) {
                                    codedInputByteBufferNano.rewindToPosition(position3);
                                    storeUnknownField(codedInputByteBufferNano, readTag);
                                }
                            }
                        } else {
                            // Field 3 follows the same rewind-on-reject path, using the stereo
                            // mode check.
                            int position4 = codedInputByteBufferNano.getPosition();
                            try {
                                int readInt324 = codedInputByteBufferNano.readInt32();
                                MediaConfig.validateStereoMode(readInt324);
                                this.layout = Integer.valueOf(readInt324);
                            } catch (IllegalArgumentException unused3) {
                                codedInputByteBufferNano.rewindToPosition(position4);
                                storeUnknownField(codedInputByteBufferNano, readTag);
                            }
                        }
                    } else {
                        // The existing player message is reused so repeated field 2 data merges
                        // into it.
                        if (this.player == null) {
                            this.player = new IntPairMessage4();
                        }
                        codedInputByteBufferNano.readMessage(this.player);
                    }
                } else {
                    // The existing request message is reused so repeated field 1 data merges into
                    // it.
                    if (this.request == null) {
                        this.request = new NestedRecordMessage();
                    }
                    codedInputByteBufferNano.readMessage(this.request);
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable, including an IOException from the reads, is rethrown unchanged. The
            // throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        NestedRecordMessage nestedRecordMessage = this.request;
        if (nestedRecordMessage != null) {
            // computeMessageSize includes the tag, the length prefix and the nested size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, nestedRecordMessage);
        }
        IntPairMessage4 intPairMessage4 = this.player;
        if (intPairMessage4 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, intPairMessage4);
        }
        Integer layout = this.layout;
        if (layout != null) {
            // The running total is passed to the helper together with the value and the field
            // number, and its result becomes the new total.
            size = com.mbridge.msdk.video.signal.communication.b.e(layout, 3, size);
        }
        Integer scaling = this.scaling;
        if (scaling != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(scaling, 4, size);
        }
        Vr.VREvent.Vr180Creator.VideoQuality videoQuality = this.quality;
        if (videoQuality != null && videoQuality != null) {
            // The enum is sized from its wire number. For example, number 2 at field 5 takes 1 tag
            // byte and 1 varint byte, adding 2.
            size += CodedOutputByteBufferNano.computeInt32Size(5, videoQuality.getNumber());
        }
        Integer bitrate = this.bitrate;
        if (bitrate != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(bitrate, 6, size);
        }
        ErrorInfo errorInfo = this.error;
        // Field 7 is added last, matching writeTo.
        return errorInfo != null ? size + CodedOutputByteBufferNano.computeMessageSize(7, errorInfo) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) {
        // An IOException from parsing reaches the caller unchecked through parseFields, so this
        // override can omit the throws clause.
        parseFields(codedInputByteBufferNano);
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) {
        try {
            NestedRecordMessage nestedRecordMessage = this.request;
            if (nestedRecordMessage != null) {
                // Nested messages are written with their tag, length and bytes.
                codedOutputByteBufferNano.writeMessage(1, nestedRecordMessage);
            }
            IntPairMessage4 intPairMessage4 = this.player;
            if (intPairMessage4 != null) {
                codedOutputByteBufferNano.writeMessage(2, intPairMessage4);
            }
            Integer layout = this.layout;
            if (layout != null) {
                codedOutputByteBufferNano.writeInt32(3, layout.intValue());
            }
            Integer scaling = this.scaling;
            if (scaling != null) {
                codedOutputByteBufferNano.writeInt32(4, scaling.intValue());
            }
            Vr.VREvent.Vr180Creator.VideoQuality videoQuality = this.quality;
            if (videoQuality != null && videoQuality != null) {
                // Only the enum's number is written, so the constant itself never reaches the
                // wire.
                codedOutputByteBufferNano.writeInt32(5, videoQuality.getNumber());
            }
            Integer bitrate = this.bitrate;
            if (bitrate != null) {
                codedOutputByteBufferNano.writeInt32(6, bitrate.intValue());
            }
            ErrorInfo errorInfo = this.error;
            if (errorInfo != null) {
                codedOutputByteBufferNano.writeMessage(7, errorInfo);
            }
            // Unknown fields, including values rejected during parsing, are written after fields
            // 1–7.
            super.writeTo(codedOutputByteBufferNano);
        } catch (Throwable throwable) {
            // Any failure from the output buffer, such as an IOException, propagates unchecked
            // through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so the original Throwable is
        // thrown as it is and the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
