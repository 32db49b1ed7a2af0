/*
 * Protobuf-nano message with two optional int32 fields stored as nullable Integers, written in
 * field order and followed by any unknown fields kept by the superclass. In mergeFrom, field 1
 * passes through ValueValidator.validate; if that throws IllegalArgumentException, its bytes are
 * saved as unknown data. Field 2 is stored as read, with no check. computeSerializedSize counts
 * the same set fields as writeTo.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class EnumSettings extends ExtendableMessageNano<EnumSettings> implements Cloneable {
  public Integer firstEnum;
  public Integer secondEnum;

  public EnumSettings() {
    this.firstEnum = null;
    this.secondEnum = null;
    this.unknownFieldData = null;
    // A cachedSize of -1 marks the serialized size as not yet computed.
    this.cachedSize = -1;
  }

  @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
  public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
    Integer firstEnum = this.firstEnum;
    if (firstEnum != null) {
      codedOutputByteBufferNano.writeInt32(1, firstEnum.intValue());
    }
    Integer secondEnum = this.secondEnum;
    if (secondEnum != null) {
      codedOutputByteBufferNano.writeInt32(2, secondEnum.intValue());
    }
    super.writeTo(codedOutputByteBufferNano);
  }

  @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
  public final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    Integer firstEnum = this.firstEnum;
    if (firstEnum != null) {
      // Returns the running size with the int32 field added
      computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(firstEnum, 1, computeSerializedSize);
    }
    Integer secondEnum = this.secondEnum;
    return secondEnum != null ? com.mbridge.msdk.video.signal.communication.b.e(secondEnum, 2, computeSerializedSize) : computeSerializedSize;
  }

  @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
  public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
    while (true) {
      int readTag = codedInputByteBufferNano.readTag();
      if (readTag == 0) {
        return this;
      }
      if (readTag == 8) {
        int position = codedInputByteBufferNano.getPosition();
        try {
          int readInt32 = codedInputByteBufferNano.readInt32();
          // When validation throws, firstEnum is left unchanged, the stream rewinds to just after
          // the tag, and the value is kept as unknown data so that writeTo emits it again.
          ValueValidator.validate(readInt32);
          this.firstEnum = Integer.valueOf(readInt32);
        } catch (IllegalArgumentException e) {
          codedInputByteBufferNano.rewindToPosition(position);
          storeUnknownField(codedInputByteBufferNano, readTag);
        }
      } else if (readTag == 16) {
        // Any int32 is accepted here, and a repeated field 2 simply overwrites the earlier value.
        this.secondEnum = Integer.valueOf(codedInputByteBufferNano.readInt32());
      } else if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
        return this;
      }
    }
  }

  @Override
  public final EnumSettings clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
