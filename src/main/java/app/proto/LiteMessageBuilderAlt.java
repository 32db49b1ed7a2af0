/*
 * Same shape as LiteMessageBuilder: a lite builder that only forwards the given message instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteMessageBuilderAlt extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public LiteMessageBuilderAlt(GeneratedMessageLite instance) {
    super(instance);
  }
}
