/*
 * Holds two optional strings, key as protobuf field 1 and value as field 2; mergeFrom,
 * computeSerializedSize and writeTo each handle them in the same order and treat null as absent.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class StringPairMessage extends ExtendableMessageNano implements Cloneable {
  public static volatile StringPairMessage[] instances;
  public String key = null;
  public String value = null;

  public StringPairMessage() {
    super();
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final StringPairMessage clone() {
    try {
      StringPairMessage out = (StringPairMessage) super.clone();
      return out;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public final int computeSerializedSize() {
    // The base size counts any unknown fields kept from parsing, so re-serialising preserves them.
    int size = super.computeSerializedSize();
    if (this.key != null) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
    }
    if (this.value != null) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags 10 and 18 are fields 1 and 2 in length-delimited form; a string sent twice keeps
        // only the last copy.
        case 10:
          this.key = input.readString();
          break;
        case 18:
          this.value = input.readString();
          break;
        default:
          // A false return from storeUnknownField stops the loop and returns the message with
          // whatever fields were read so far.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.key != null) {
      output.writeString(1, this.key);
    }
    if (this.value != null) {
      output.writeString(2, this.value);
    }
    super.writeTo(output);
  }
}
