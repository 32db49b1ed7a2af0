/*
 * Wraps a single optional MediaTracks message as length-delimited field 1. mergeFrom parses into
 * the existing payload or a new one. writeTo and computeSerializedSize cover the payload only when
 * it is non-null. clone gives the copy its own payload through MediaTracks.clone.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class WrapperMessage extends ExtendableMessageNano implements Cloneable {
    /**
     * A null payload means writeTo emits only unknown fields.
     */
    public MediaTracks payload = null;

    public WrapperMessage() {
        this.unknownFieldData = null;
        // -1 means the size has not been computed yet.
        this.cachedSize = -1;
    }

    public final WrapperMessage clone() {
        try {
            MediaTracks mediaTracks;
            WrapperMessage wrapperMessage = (WrapperMessage) super.clone();
            // super.clone copies only the reference, so the copy's payload is replaced with the
            // payload's own clone to keep the two messages from sharing it.
            mediaTracks = this.payload;
            if (mediaTracks != null) {
                wrapperMessage.payload = mediaTracks.clone();
            }
            return wrapperMessage;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final int computeSerializedSize() {
        MediaTracks mediaTracks = this.payload;
        int computeSerializedSize = super.computeSerializedSize();
        // computeMessageSize counts the tag, the length prefix and the nested message's size.
        return mediaTracks != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, mediaTracks) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 10 is field 1 with wire type 2. A repeated field 1 is merged into the same
                // payload instead of replacing it.
                if (readTag == 10) {
                    if (this.payload == null) {
                        this.payload = new MediaTracks();
                    }
                    // readMessage reads the length prefix and merges that many bytes into payload.
                    codedInputByteBufferNano.readMessage(this.payload);
                } else {
                    if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                }
            } else {
                break;
            }
        }
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        MediaTracks mediaTracks = this.payload;
        if (mediaTracks != null) {
            // Writes the tag, a length taken from the payload's serialized size, then the nested
            // bytes.
            codedOutputByteBufferNano.writeMessage(1, mediaTracks);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
