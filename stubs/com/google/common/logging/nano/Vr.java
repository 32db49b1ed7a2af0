// Stand-in for the Google VR SDK's nano event-logging messages (com.google.common.logging.nano.Vr),
// which no registry serves. It holds only the message VrEventRecord nests as field 22; nothing in
// the app reads its fields, so every field read is kept as an unknown field and written back as it
// came.
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class Vr {
    private Vr() {}

    public static final class VREvent {
        private VREvent() {}

        public static final class SdkConfigurationParams extends ExtendableMessageNano<SdkConfigurationParams>
                implements Cloneable {
            public SdkConfigurationParams() {
                unknownFieldData = null;
                cachedSize = -1;
            }

            @Override
            public SdkConfigurationParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0 || !storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }

            @Override
            public SdkConfigurationParams clone() {
                try {
                    return super.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }
}
