/*
 * Protobuf-lite builder for payload messages, exposing them through the PayloadOrBuilder view.
 */
package proto.message;

import com.google.protobuf.GeneratedMessageLite;

public final class PayloadBuilder extends GeneratedMessageLite.Builder implements PayloadOrBuilder {
    public PayloadBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
