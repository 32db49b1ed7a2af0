/*
 * Groups four optional FloatTripleMessage values as protobuf fields 1 to 4 and converts them to
 * and from the protobuf nano wire format. All four share one type, so only the field number tells
 * them apart on the wire: primaryTrack is 1, secondaryTrack 2, thirdTrack 3 and fourthTrack 4.
 * mergeFrom fills the tracks, computeSerializedSize and writeTo skip null ones, and clone gives a
 * copy its own nested messages.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class MediaTracks extends ExtendableMessageNano<MediaTracks>
        implements Cloneable {
    /**
     * Null means the track is absent, and nothing is written for it.
     */
    public FloatTripleMessage primaryTrack;
    public FloatTripleMessage secondaryTrack;
    public FloatTripleMessage thirdTrack;
    public FloatTripleMessage fourthTrack;

    public MediaTracks() {
        primaryTrack = null;
        secondaryTrack = null;
        thirdTrack = null;
        fourthTrack = null;
        unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
    }

    @Override
    public final MediaTracks clone() {
        final MediaTracks cloned;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        // Each non-null track is cloned, so the copy and this object never share a
        // FloatTripleMessage.
        if (this.primaryTrack != null) {
            cloned.primaryTrack = this.primaryTrack.clone();
        }
        if (this.secondaryTrack != null) {
            cloned.secondaryTrack = this.secondaryTrack.clone();
        }
        if (this.thirdTrack != null) {
            cloned.thirdTrack = this.thirdTrack.clone();
        }
        if (this.fourthTrack != null) {
            cloned.fourthTrack = this.fourthTrack.clone();
        }
        return cloned;
    }

    @Override
    public final int computeSerializedSize() {
        // The sum begins with the superclass size for unknown fields and extensions; each present
        // track adds its tag, length and body.
        int size = super.computeSerializedSize();
        if (this.primaryTrack != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.primaryTrack);
        }
        if (this.secondaryTrack != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.secondaryTrack);
        }
        if (this.thirdTrack != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.thirdTrack);
        }
        if (this.fourthTrack != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.fourthTrack);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags 10, 18, 26 and 34 are fields 1 to 4 with the length-delimited wire type (number
            // times 8 plus 2); 0 ends the input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Parsing into an existing track merges the new bytes into it, so two
                    // occurrences of field 1 combine into one message.
                    if (this.primaryTrack == null) {
                        this.primaryTrack = new FloatTripleMessage();
                    }
                    input.readMessage(this.primaryTrack);
                    break;
                }
                case 18: {
                    if (this.secondaryTrack == null) {
                        this.secondaryTrack = new FloatTripleMessage();
                    }
                    input.readMessage(this.secondaryTrack);
                    break;
                }
                case 26: {
                    if (this.thirdTrack == null) {
                        this.thirdTrack = new FloatTripleMessage();
                    }
                    input.readMessage(this.thirdTrack);
                    break;
                }
                case 34: {
                    if (this.fourthTrack == null) {
                        this.fourthTrack = new FloatTripleMessage();
                    }
                    input.readMessage(this.fourthTrack);
                    break;
                }
                default:
                    // Unmatched tags are kept as unknown fields; a false return, as for an
                    // end-group tag, ends this message.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.primaryTrack != null) {
            output.writeMessage(1, this.primaryTrack);
        }
        if (this.secondaryTrack != null) {
            output.writeMessage(2, this.secondaryTrack);
        }
        if (this.thirdTrack != null) {
            output.writeMessage(3, this.thirdTrack);
        }
        if (this.fourthTrack != null) {
            output.writeMessage(4, this.fourthTrack);
        }
        // Superclass data is written after the four tracks.
        super.writeTo(output);
    }
}
