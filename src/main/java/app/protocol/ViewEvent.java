/*
 * Carries two enum values from the Vr logging types and an optional 64-bit timestamp as fields 1
 * to 3 of a nano protobuf message. mergeFrom delegates to mergeFields, which range-checks both
 * enum numbers before converting them with forNumber and keeps out-of-range values as unknown
 * fields. writeTo and computeSerializedSize both encode the enums by their getNumber value.
 * Checked exceptions from the buffers are passed on through rethrow instead of being declared, so
 * mergeFrom and writeTo have no throws clause.
 */
package app.protocol;

import com.google.common.logging.Vr;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class ViewEvent extends ExtendableMessageNano implements Cloneable {
    public Vr.VREvent.Eva.View.MediaType mediaType = null;
    public Vr.VREvent.Eva.View.ViewSource viewSource = null;
    public Long timestamp = null;

    public ViewEvent() {
        this.unknownFieldData = null;
        // -1 marks the size as not yet computed.
        this.cachedSize = -1;
    }

    public final ViewEvent clone() {
        try {
            return (ViewEvent) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Loops until readTag returns 0 or an unknown tag cannot be stored. Tag 8 is field 1, 16 is
     * field 2 and 24 is field 3, all varints.
     */
    public final void mergeFields(CodedInputByteBufferNano codedInputByteBufferNano) {
        try {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    int position;
                    int readInt32;
                    if (readTag != 8) {
                        if (readTag != 16) {
                            if (readTag != 24) {
                                if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                                    return;
                                }
                            } else {
                                this.timestamp = Long.valueOf(codedInputByteBufferNano.readInt64());
                            }
                        } else {
                            // The position is saved so that an unaccepted view-source number can
                            // be rewound and kept as unknown bytes.
                            position = codedInputByteBufferNano.getPosition();
                            readInt32 = codedInputByteBufferNano.readInt32();
                            // Only 0 to 3 are mapped. For example, 7 is rewound and stored under
                            // tag 16, leaving viewSource unchanged.
                            if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3) {
                                this.viewSource = Vr.VREvent.Eva.View.ViewSource.forNumber(readInt32);
                            } else {
                                codedInputByteBufferNano.rewindToPosition(position);
                                storeUnknownField(codedInputByteBufferNano, readTag);
                            }
                        }
                    } else {
                        position = codedInputByteBufferNano.getPosition();
                        readInt32 = codedInputByteBufferNano.readInt32();
                        // mediaType accepts 0 to 2, and any other number takes the same
                        // rewind-and-store path.
                        if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2) {
                            this.mediaType = Vr.VREvent.Eva.View.MediaType.forNumber(readInt32);
                        } else {
                            codedInputByteBufferNano.rewindToPosition(position);
                            storeUnknownField(codedInputByteBufferNano, readTag);
                        }
                    }
                } else {
                    return;
                }
            }
        } catch (Throwable th) {
            // Any throwable, including an IOException from the buffer, leaves with its type
            // unchanged.
            throw rethrow(th);
        }
    }

    public final int computeSerializedSize() {
        Vr.VREvent.Eva.View.MediaType mediaType = this.mediaType;
        Vr.VREvent.Eva.View.ViewSource viewSource = this.viewSource;
        Long timestamp = this.timestamp;
        int computeSerializedSize = super.computeSerializedSize();
        if (!(mediaType == null || mediaType == null)) {
            // Enums are encoded as int32 varints of their getNumber value, the same form
            // mergeFields reads back.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, mediaType.getNumber());
        }
        if (!(viewSource == null || viewSource == null)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, viewSource.getNumber());
        }
        // timestamp goes with field number 3 and the running total to a helper, whose result is
        // returned.
        return timestamp != null ? com.mbridge.msdk.video.signal.communication.b.f(timestamp, 3, computeSerializedSize) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) {
        // Parsing lives in mergeFields; this method only supplies the MessageNano return value.
        mergeFields(codedInputByteBufferNano);
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) {
        try {
            Vr.VREvent.Eva.View.MediaType mediaType = this.mediaType;
            Vr.VREvent.Eva.View.ViewSource viewSource = this.viewSource;
            Long timestamp = this.timestamp;
            if (!(mediaType == null || mediaType == null)) {
                codedOutputByteBufferNano.writeInt32(1, mediaType.getNumber());
            }
            if (!(viewSource == null || viewSource == null)) {
                codedOutputByteBufferNano.writeInt32(2, viewSource.getNumber());
            }
            if (timestamp != null) {
                // A negative timestamp is written as a ten-byte varint.
                codedOutputByteBufferNano.writeInt64(3, timestamp.longValue());
            }
            super.writeTo(codedOutputByteBufferNano);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler treat the throw as unchecked, so checked
        // exceptions reach callers without a throws clause. The RuntimeException return type lets
        // callers write throw rethrow(th).
        throw (T) thrown;
    }
}
