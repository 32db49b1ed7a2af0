/*
 * Groups a status code with three optional nested messages (device, app and network) into one
 * protobuf-nano message. The wire field numbers are status 1, device 2, app 3 and network 4, which
 * differ from the order the fields are declared in. computeSerializedSize, writeTo and mergeFrom
 * all follow the wire order. clone copies each nested message, so the copy and the original share
 * no sub-messages. mergeFrom merges a repeated nested field into the existing instance instead of
 * replacing it.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class SessionInfo extends ExtendableMessageNano<SessionInfo> implements Cloneable {
    public SingleFloatConfig app;
    public DeviceInfo2 device;
    public NetworkInfo2 network;
    public Integer status;

    public SessionInfo() {
        this.unknownFieldData = null;
        // A cachedSize of -1 means the size is not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final SessionInfo clone() {
        try {
            SessionInfo clone = super.clone();
            // super.clone copies references only, so each non-null sub-message is cloned to keep
            // later edits on the copy from reaching the original. status is an immutable Integer
            // and needs no copy.
            DeviceInfo2 deviceInfo2 = this.device;
            if (deviceInfo2 != null) {
                clone.device = deviceInfo2.clone();
            }
            SingleFloatConfig singleFloatConfig = this.app;
            if (singleFloatConfig != null) {
                clone.app = singleFloatConfig.clone();
            }
            NetworkInfo2 networkInfo2 = this.network;
            if (networkInfo2 != null) {
                clone.network = networkInfo2.clone();
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer status = this.status;
        if (status != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(status, 1, size);
        }
        DeviceInfo2 deviceInfo2 = this.device;
        if (deviceInfo2 != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(2, deviceInfo2);
        }
        SingleFloatConfig singleFloatConfig = this.app;
        if (singleFloatConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, singleFloatConfig);
        }
        NetworkInfo2 networkInfo2 = this.network;
        // Network is field 4 and is added last, matching the order in writeTo.
        return networkInfo2 != null ? size + CodedOutputByteBufferNano.computeMessageSize(4, networkInfo2) : size;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Integer status = this.status;
        if (status != null) {
            codedOutputByteBufferNano.writeInt32(1, status.intValue());
        }
        DeviceInfo2 deviceInfo2 = this.device;
        if (deviceInfo2 != null) {
            // writeMessage writes the tag, then the nested length, then the nested bytes.
            codedOutputByteBufferNano.writeMessage(2, deviceInfo2);
        }
        SingleFloatConfig singleFloatConfig = this.app;
        if (singleFloatConfig != null) {
            codedOutputByteBufferNano.writeMessage(3, singleFloatConfig);
        }
        NetworkInfo2 networkInfo2 = this.network;
        if (networkInfo2 != null) {
            codedOutputByteBufferNano.writeMessage(4, networkInfo2);
        }
        // Unknown fields and extensions are appended after the four known fields.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Tag 0 means the input is exhausted.
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type; status is taken without a range check.
            if (readTag == 8) {
                this.status = Integer.valueOf(codedInputByteBufferNano.readInt32());
            } else if (readTag == 18) {
                // An existing sub-message is reused, so a second occurrence of the field merges
                // into it, as protobuf specifies for embedded messages.
                if (this.device == null) {
                    this.device = new DeviceInfo2();
                }
                codedInputByteBufferNano.readMessage(this.device);
            } else if (readTag == 26) {
                if (this.app == null) {
                    this.app = new SingleFloatConfig();
                }
                codedInputByteBufferNano.readMessage(this.app);
            } else if (readTag == 34) {
                if (this.network == null) {
                    this.network = new NetworkInfo2();
                }
                codedInputByteBufferNano.readMessage(this.network);
            } else if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }
}
