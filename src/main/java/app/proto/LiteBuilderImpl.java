/*
 * Lite protobuf builder seeded with a message instance, typed as LiteBuilderOrBuilder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class LiteBuilderImpl extends GeneratedMessageLite.Builder implements LiteBuilderOrBuilder {
  public LiteBuilderImpl(GeneratedMessageLite instance) {
    super(instance);
  }
}
