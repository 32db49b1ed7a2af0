/*
 * A third builder of the same shape, adding no fields or methods beyond forwarding the instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteMessageBuilderThird extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public LiteMessageBuilderThird(GeneratedMessageLite instance) {
    super(instance);
  }
}
