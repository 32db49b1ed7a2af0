/*
 * Wraps a single optional string under field 1, parsed from tag 10 and written back with any
 * stored unknown fields after it. Its wire layout matches StringMessage, so bytes produced by one
 * parse into the other.
 */
package app.protocol;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class StringValueMessage extends ExtendableMessageNano<StringValueMessage> implements Cloneable {
  public String value = null;

  public StringValueMessage() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public StringValueMessage clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A null value skips the field entirely. A 3-character ASCII value costs 1 tag byte + 1 length
    // byte + 3 = 5.
    if (value != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, value);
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
        // Unrecognized tags are skipped into the unknown-field store rather than failing the
        // parse.
        default: {
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          value = input.readString();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
    // Writes the known field first, then the base class's unknown fields, in the order
    // computeSerializedSize counted them.
    if (value != null) {
      output.writeString(1, value);
    }
    super.writeTo(output);
  }
}
