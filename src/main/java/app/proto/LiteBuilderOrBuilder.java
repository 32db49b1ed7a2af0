/*
 * Marker interface adding only a distinct type over MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteBuilderOrBuilder extends MessageLiteOrBuilder {}
