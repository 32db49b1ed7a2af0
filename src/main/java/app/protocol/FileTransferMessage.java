/*
 * Holds one file-transfer record as a protobuf nano message and converts it to and from the wire
 * format. parseFields, reached through mergeFrom, fills the fields from a stream, and
 * computeSerializedSize and writeTo emit the same seven fields under numbers 1 to 7. Every field
 * is nullable, and null means absent, so a null field is neither sized nor written. Enum numbers
 * the parser rejects, and unrecognized tags, go into the inherited unknown-field data and are
 * written back after the known fields, so a round trip keeps them.
 */
package app.protocol;

import com.google.common.logging.Vr;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class FileTransferMessage extends ExtendableMessageNano implements Cloneable {
    public Vr.VREvent.Eva.FileTransfer.Outcome outcome = null;
    public Vr.VREvent.Eva.FileTransfer.TransferInterface transferInterface = null;
    public Long bytesTransferred = null;
    public Long totalBytes = null;
    public Vr.VREvent.Eva.FileTransfer.FileType fileType = null;
    public CounterMessage details = null;
    public ShareExtra stats = null;

    /**
     * A null unknownFieldData means nothing unknown is stored yet, and a cachedSize of -1 marks
     * the serialized size as not yet computed.
     */
    public FileTransferMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final FileTransferMessage clone() {
        FileTransferMessage result;
        try {
            // super.clone copies fields shallowly; enum and Long values are immutable, so sharing
            // them is harmless, but the two nested messages are cloned below so that editing the
            // copy's details or stats never alters this instance.
            result = (FileTransferMessage) super.clone();
            if (this.details != null) {
                result.details = this.details.clone();
            }
            if (this.stats != null) {
                result.stats = this.stats.clone();
            }
            return result;
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    /**
     * Reads until tag 0 (end of input) or an end-group tag. Each tag is the field number shifted
     * left three bits plus the wire type, so 8 to 40 are varint fields 1 to 5, and 50 and 58 are
     * length-delimited fields 6 and 7.
     */
    public final void parseFields(CodedInputByteBufferNano input) {
        try {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    switch (tag) {
                        case 8:
                            // The position before the value is saved so that a rejected enum
                            // number can be re-read whole by storeUnknownField. For example, a
                            // value of 9 is rewound and kept as unknown field 1, and outcome keeps
                            // its previous value.
                            int pos2 = input.getPosition();
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    this.outcome = Vr.VREvent.Eva.FileTransfer.Outcome.forNumber(value);
                                    continue;
                                default:
                                    input.rewindToPosition(pos2);
                                    storeUnknownField(input, tag);
                                    continue;
                            }
                        case 16:
                            int pos3 = input.getPosition();
                            int value2 = input.readInt32();
                            switch (value2) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    this.transferInterface = Vr.VREvent.Eva.FileTransfer.TransferInterface.forNumber(value2);
                                    continue;
                                default:
                                    input.rewindToPosition(pos3);
                                    storeUnknownField(input, tag);
                                    continue;
                            }
                        case 24:
                            // A repeated occurrence overwrites the earlier value, so the last one
                            // on the wire wins.
                            this.bytesTransferred = Long.valueOf(input.readInt64());
                            break;
                        case 32:
                            this.totalBytes = Long.valueOf(input.readInt64());
                            break;
                        // Only 0 to 2 are accepted for the file type; other numbers take the same
                        // rewind-and-store path.
                        case 40:
                            int pos4 = input.getPosition();
                            int value3 = input.readInt32();
                            switch (value3) {
                                case 0:
                                case 1:
                                case 2:
                                    this.fileType = Vr.VREvent.Eva.FileTransfer.FileType.forNumber(value3);
                                    break;
                                default:
                                    input.rewindToPosition(pos4);
                                    storeUnknownField(input, tag);
                                    break;
                            }
                            break;
                        case 50:
                            // An existing nested message is merged into rather than replaced, so
                            // two occurrences of field 6 combine their contents.
                            if (this.details == null) {
                                this.details = new CounterMessage();
                            }
                            input.readMessage(this.details);
                            break;
                        case 58:
                            if (this.stats == null) {
                                this.stats = new ShareExtra();
                            }
                            input.readMessage(this.stats);
                            break;
                        default:
                            if (!storeUnknownField(input, tag)) {
                                return;
                            }
                            break;
                    }
                } else {
                    return;
                }
            }
        } catch (Throwable t) {
            // Lets checked IOExceptions from the stream escape unchanged, although this method
            // declares none.
            throw rethrow(t);
        }
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the size of the stored unknown fields. An outcome whose number is 3 adds one
        // tag byte and one value byte. The total must match exactly what writeTo emits.
        int size = super.computeSerializedSize();
        if (this.outcome != null && this.outcome != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.outcome.getNumber());
        }
        if (this.transferInterface != null && this.transferInterface != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.transferInterface.getNumber());
        }
        if (this.bytesTransferred != null) {
            size = com.mbridge.msdk.video.signal.communication.b.f(this.bytesTransferred, 3, size);
        }
        if (this.totalBytes != null) {
            size = com.mbridge.msdk.video.signal.communication.b.f(this.totalBytes, 4, size);
        }
        if (this.fileType != null && this.fileType != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.fileType.getNumber());
        }
        if (this.details != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.details);
        }
        if (this.stats != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(7, this.stats);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) {
        // Parses into the current field values without clearing them first, so calling it on a
        // filled instance combines old and new data.
        parseFields(input);
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) {
        try {
            // Known fields go out in field-number order and only when non-null, and super.writeTo
            // appends the stored unknown fields last.
            if (this.outcome != null && this.outcome != null) {
                output.writeInt32(1, this.outcome.getNumber());
            }
            if (this.transferInterface != null && this.transferInterface != null) {
                output.writeInt32(2, this.transferInterface.getNumber());
            }
            if (this.bytesTransferred != null) {
                output.writeInt64(3, this.bytesTransferred.longValue());
            }
            if (this.totalBytes != null) {
                output.writeInt64(4, this.totalBytes.longValue());
            }
            if (this.fileType != null && this.fileType != null) {
                output.writeInt32(5, this.fileType.getNumber());
            }
            if (this.details != null) {
                output.writeMessage(6, this.details);
            }
            if (this.stats != null) {
                output.writeMessage(7, this.stats);
            }
            super.writeTo(output);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable (including checked ones) without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
