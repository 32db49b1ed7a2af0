/*
 * Lite protobuf builder whose constructor only forwards the message instance to Builder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public LiteMessageBuilder(GeneratedMessageLite instance) {
    super(instance);
  }
}
