/*
 * Protobuf-lite builder that only forwards a message instance to the base builder and adds no
 * setters.
 */
package proto.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageBuilder extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {

    public MessageBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
