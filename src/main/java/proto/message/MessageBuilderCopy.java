/*
 * Protobuf-lite builder that only forwards a message instance to the base builder and adds no
 * setters.
 */
package proto.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageBuilderCopy extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {

    public MessageBuilderCopy(GeneratedMessageLite instance) {
        super(instance);
    }
}
