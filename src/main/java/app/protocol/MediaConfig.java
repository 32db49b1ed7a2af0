/*
 * Holds up to six optional nested messages as protobuf fields 1 to 6 and converts them to and from
 * the protobuf nano wire format, with static range checks for three enums. mergeFrom fills the
 * fields from a byte stream, computeSerializedSize measures them and writeTo emits them in
 * field-number order; each method skips null fields, so null means absent. The superclass carries
 * unknown fields and extensions, which are sized and written after the declared fields. clone
 * deep-copies every non-null nested message so a copy can be changed without touching the
 * original.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class MediaConfig extends ExtendableMessageNano<MediaConfig>
        implements Cloneable {
    /**
     * Field numbers follow declaration order, with videoInfo as field 1 and subtitleInfo as field
     * 6; each field is null until it is set or parsed, and the same numbers must be used in size,
     * parse and write.
     */
    public PlatformInfo videoInfo;
    public VideoSettings2 audioInfo;
    public VideoEventMessage streamSettings;
    public BitrateInfo bitrateInfo;
    public FrameInfo frameInfo;
    public SubtitleInfo subtitleInfo;

    public MediaConfig() {
        videoInfo = null;
        audioInfo = null;
        streamSettings = null;
        bitrateInfo = null;
        frameInfo = null;
        subtitleInfo = null;
        unknownFieldData = null;
        // A cachedSize of -1 marks the serialized size as not yet computed.
        cachedSize = -1;
    }

    /**
     * Throws IllegalArgumentException if the value is not a valid StereoMode.
     */
    public static void validateStereoMode(int value) {
        // Accepts 0 to 3 inclusive; for example, 4 throws with the message "4 is not a valid enum
        // StereoMode".
        if (value < 0 || value > 3) {
            throw new IllegalArgumentException(value + " is not a valid enum StereoMode");
        }
    }

    /**
     * Throws IllegalArgumentException if the value is not a valid VideoCodec.
     */
    public static void validateVideoCodec(int value) {
        // Accepts 0 to 6 inclusive, so 7 or -1 throws.
        if (value < 0 || value > 6) {
            throw new IllegalArgumentException(value + " is not a valid enum VideoCodec");
        }
    }

    /**
     * Throws IllegalArgumentException if the value is not a valid StreamType.
     */
    public static void validateStreamType(int value) {
        // The tree names no StreamType value; like every enum of these messages it numbers from 0,
        // so only a negative value throws.
        if (value < 0) {
            throw new IllegalArgumentException(value + " is not a valid enum StreamType");
        }
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the superclass size for unknown fields and extensions, then adds each
        // present field's tag, length prefix and body.
        int size = super.computeSerializedSize();
        if (this.videoInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.videoInfo);
        }
        if (this.audioInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.audioInfo);
        }
        if (this.streamSettings != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.streamSettings);
        }
        if (this.bitrateInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.bitrateInfo);
        }
        if (this.frameInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.frameInfo);
        }
        if (this.subtitleInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.subtitleInfo);
        }
        return size;
    }

    @Override
    public final MediaConfig clone() {
        final MediaConfig cloned;
        try {
            // super.clone makes a shallow copy in which the nested messages are still shared with
            // this object.
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not expected to run.
            throw new AssertionError(e);
        }
        // Replaces each shared nested reference with its own clone; absent fields stay null in the
        // copy.
        if (this.videoInfo != null) {
            cloned.videoInfo = this.videoInfo.clone();
        }
        if (this.audioInfo != null) {
            cloned.audioInfo = this.audioInfo.clone();
        }
        if (this.streamSettings != null) {
            cloned.streamSettings = this.streamSettings.clone();
        }
        if (this.bitrateInfo != null) {
            cloned.bitrateInfo = this.bitrateInfo.clone();
        }
        if (this.frameInfo != null) {
            cloned.frameInfo = this.frameInfo.clone();
        }
        if (this.subtitleInfo != null) {
            cloned.subtitleInfo = this.subtitleInfo.clone();
        }
        return cloned;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type, and nested messages use type
            // 2, so field 1 reads as 10, field 2 as 18 and field 6 as 50; 0 means the input is
            // exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // An existing nested message is reused, so a repeated occurrence of the field
                    // merges into it rather than replacing it.
                    if (this.videoInfo == null) {
                        this.videoInfo = new PlatformInfo();
                    }
                    input.readMessage(this.videoInfo);
                    break;
                }
                case 18: {
                    if (this.audioInfo == null) {
                        this.audioInfo = new VideoSettings2();
                    }
                    input.readMessage(this.audioInfo);
                    break;
                }
                case 26: {
                    if (this.streamSettings == null) {
                        this.streamSettings = new VideoEventMessage();
                    }
                    input.readMessage(this.streamSettings);
                    break;
                }
                case 34: {
                    if (this.bitrateInfo == null) {
                        this.bitrateInfo = new BitrateInfo();
                    }
                    input.readMessage(this.bitrateInfo);
                    break;
                }
                case 42: {
                    if (this.frameInfo == null) {
                        this.frameInfo = new FrameInfo();
                    }
                    input.readMessage(this.frameInfo);
                    break;
                }
                case 50: {
                    if (this.subtitleInfo == null) {
                        this.subtitleInfo = new SubtitleInfo();
                    }
                    input.readMessage(this.subtitleInfo);
                    break;
                }
                default:
                    // Unrecognized tags are kept as unknown field data and written back out later;
                    // a false return, as for an end-group tag, ends this message.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes only non-null fields, in ascending field-number order, matching the sizes summed
        // by computeSerializedSize.
        if (this.videoInfo != null) {
            output.writeMessage(1, this.videoInfo);
        }
        if (this.audioInfo != null) {
            output.writeMessage(2, this.audioInfo);
        }
        if (this.streamSettings != null) {
            output.writeMessage(3, this.streamSettings);
        }
        if (this.bitrateInfo != null) {
            output.writeMessage(4, this.bitrateInfo);
        }
        if (this.frameInfo != null) {
            output.writeMessage(5, this.frameInfo);
        }
        if (this.subtitleInfo != null) {
            output.writeMessage(6, this.subtitleInfo);
        }
        // Unknown fields and extensions are written last, after the declared fields.
        super.writeTo(output);
    }
}
