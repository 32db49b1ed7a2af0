// Stand-in for AppMetrica's remote-permissions proto (R8-renamed in the served module): repeated
// bytes field 1 holds the permission names.
package io.appmetrica.analytics.remotepermissions.impl;

import io.appmetrica.analytics.protobuf.nano.CodedInputByteBufferNano;
import io.appmetrica.analytics.protobuf.nano.CodedOutputByteBufferNano;
import io.appmetrica.analytics.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionsProto extends MessageNano {
    public byte[][] permissions;

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (permissions != null) {
            for (byte[] permission : permissions) {
                output.writeBytes(1, permission);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (permissions != null) {
            for (byte[] permission : permissions) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, permission);
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        List<byte[]> read = new ArrayList<>();
        if (permissions != null) {
            read.addAll(Arrays.asList(permissions));
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                read.add(input.readBytes());
            } else if (!input.skipField(tag)) {
                break;
            }
        }
        permissions = read.toArray(new byte[0][]);
        return this;
    }
}
