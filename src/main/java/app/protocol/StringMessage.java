/*
 * Wraps one optional string as field 1 and converts it to and from the protobuf-nano wire format.
 * A null text is neither counted nor written, while an empty string is still sent.
 */
package app.protocol;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class StringMessage extends ExtendableMessageNano<StringMessage> implements Cloneable {
  public String text = null;

  public StringMessage() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  /**
   * A shallow copy is enough because String is immutable.
   */
  @Override
  public StringMessage clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // An empty string still costs 2 bytes: one for tag 10 and one for the zero length.
    if (text != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, text);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1 with the length-delimited wire type; a later occurrence replaces an
        // earlier one instead of appending.
        case 10: {
          text = input.readString();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
    if (text != null) {
      output.writeString(1, text);
    }
    super.writeTo(output);
  }}
