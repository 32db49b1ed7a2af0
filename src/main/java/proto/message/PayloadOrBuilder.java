/*
 * Read-only protobuf-lite view shared by payload messages and their builder.
 */
package proto.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PayloadOrBuilder extends MessageLiteOrBuilder {
}
