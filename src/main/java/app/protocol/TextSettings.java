/*
 * Protobuf-nano message with three optional strings and one optional int32, where null means the
 * field is absent. writeTo emits set fields in number order (title 1, sortOrder 2, description 3,
 * link 4), followed by unknown fields. computeSerializedSize adds up the same fields. mergeFrom
 * reads each tag and overwrites a field each time it appears.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class TextSettings extends ExtendableMessageNano<TextSettings> implements Cloneable {
  public String description;
  public String link;
  public Integer sortOrder;
  public String title;

  public TextSettings() {
    this.title = null;
    this.sortOrder = null;
    this.description = null;
    this.link = null;
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
  public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
    String title = this.title;
    // Null fields are skipped, so an empty string is still written while null writes nothing.
    if (title != null) {
      codedOutputByteBufferNano.writeString(1, title);
    }
    Integer sortOrder = this.sortOrder;
    if (sortOrder != null) {
      codedOutputByteBufferNano.writeInt32(2, sortOrder.intValue());
    }
    String description = this.description;
    if (description != null) {
      codedOutputByteBufferNano.writeString(3, description);
    }
    String link = this.link;
    if (link != null) {
      codedOutputByteBufferNano.writeString(4, link);
    }
    super.writeTo(codedOutputByteBufferNano);
  }

  @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
  public final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    String title = this.title;
    if (title != null) {
      // For example, a title of "ab" adds 4 bytes: one tag byte, one length byte and two UTF-8
      // bytes.
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, title);
    }
    Integer sortOrder = this.sortOrder;
    if (sortOrder != null) {
      // Returns the running size with the int32 field added
      computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(sortOrder, 2, computeSerializedSize);
    }
    String description = this.description;
    if (description != null) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, description);
    }
    String link = this.link;
    if (link != null) {
      return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, link);
    }
    return computeSerializedSize;
  }

  @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
  public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
    while (true) {
      // Strings use the length-delimited tags 10, 26 and 34, and sortOrder uses the varint tag 16;
      // a known field number sent with another wire type falls through to unknown data.
      int readTag = codedInputByteBufferNano.readTag();
      if (readTag == 0) {
        return this;
      }
      if (readTag == 10) {
        this.title = codedInputByteBufferNano.readString();
      } else if (readTag == 16) {
        // sortOrder accepts any int32 with no range check, including negative values.
        this.sortOrder = Integer.valueOf(codedInputByteBufferNano.readInt32());
      } else if (readTag == 26) {
        this.description = codedInputByteBufferNano.readString();
      } else if (readTag == 34) {
        this.link = codedInputByteBufferNano.readString();
      } else if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
        return this;
      }
    }
  }

  @Override
  public final TextSettings clone() {
    try {
      // Strings and Integer are immutable, so the shallow copy can share them with the original.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
