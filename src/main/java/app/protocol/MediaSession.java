/*
 * Carries four optional nested messages as protobuf fields 1 to 4 and reads and writes them in the
 * protobuf nano wire format. mergeFrom parses tags 10, 18, 26 and 34 into fields 1 to 4, while
 * computeSerializedSize and writeTo treat a null field as absent. clone deep-copies each present
 * nested message. Unknown fields and extensions live in the superclass and are sized and written
 * after the declared ones.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class MediaSession extends ExtendableMessageNano<MediaSession>
        implements Cloneable {
    /**
     * Field numbers follow declaration order, with connectionInfo as 1 and sessionInfo as 4; all
     * four fields are null until set or parsed.
     */
    public ConnectionInfo connectionInfo;
    public PlayerInfo playerInfo;
    public ShareEvent deviceInfo;
    public SessionInfo2 sessionInfo;

    public MediaSession() {
        connectionInfo = null;
        playerInfo = null;
        deviceInfo = null;
        sessionInfo = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final MediaSession clone() {
        final MediaSession cloned;
        try {
            // This makes a shallow copy first; the checks below then give the copy its own nested
            // messages, so edits to the copy do not reach this object.
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        if (this.connectionInfo != null) {
            cloned.connectionInfo = this.connectionInfo.clone();
        }
        if (this.playerInfo != null) {
            cloned.playerInfo = this.playerInfo.clone();
        }
        if (this.deviceInfo != null) {
            cloned.deviceInfo = this.deviceInfo.clone();
        }
        if (this.sessionInfo != null) {
            cloned.sessionInfo = this.sessionInfo.clone();
        }
        return cloned;
    }

    @Override
    public final int computeSerializedSize() {
        // The superclass size covers unknown fields and extensions; each present field adds its
        // tag, length prefix and body.
        int size = super.computeSerializedSize();
        if (this.connectionInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.connectionInfo);
        }
        if (this.playerInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.playerInfo);
        }
        if (this.deviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.deviceInfo);
        }
        if (this.sessionInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.sessionInfo);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus wire type 2 for nested messages, so field 3
            // gives 26; tag 0 signals the end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // When the same field appears again, the existing message is merged into
                    // rather than replaced.
                    if (this.connectionInfo == null) {
                        this.connectionInfo = new ConnectionInfo();
                    }
                    input.readMessage(this.connectionInfo);
                    break;
                }
                case 18: {
                    if (this.playerInfo == null) {
                        this.playerInfo = new PlayerInfo();
                    }
                    input.readMessage(this.playerInfo);
                    break;
                }
                case 26: {
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new ShareEvent();
                    }
                    input.readMessage(this.deviceInfo);
                    break;
                }
                case 34: {
                    if (this.sessionInfo == null) {
                        this.sessionInfo = new SessionInfo2();
                    }
                    input.readMessage(this.sessionInfo);
                    break;
                }
                default:
                    // Other tags are kept as unknown data; a false return, as for an end-group
                    // tag, stops parsing.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Output is in ascending field-number order, followed by the superclass data.
        if (this.connectionInfo != null) {
            output.writeMessage(1, this.connectionInfo);
        }
        if (this.playerInfo != null) {
            output.writeMessage(2, this.playerInfo);
        }
        if (this.deviceInfo != null) {
            output.writeMessage(3, this.deviceInfo);
        }
        if (this.sessionInfo != null) {
            output.writeMessage(4, this.sessionInfo);
        }
        super.writeTo(output);
    }
}
