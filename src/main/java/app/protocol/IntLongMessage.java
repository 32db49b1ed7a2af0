/*
 * Holds a nano-protobuf message with up to three optional numbers: two 32-bit integers as fields 1
 * and 2, and a 64-bit integer as field 3. A null field means the value is absent. mergeFrom fills
 * only the fields whose tags arrive, while computeSerializedSize and writeTo both skip nulls, so
 * sizing and writing agree field for field.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class IntLongMessage extends ExtendableMessageNano implements Cloneable {
  public static volatile IntLongMessage[] emptyArray;
  public Integer code = null;
  public Integer total = null;
  public Long timestamp = null;

  public IntLongMessage() {
    super();
    this.unknownFieldData = null;
    // A cachedSize of -1 marks the size as not yet computed.
    this.cachedSize = -1;
  }

  @Override
  public final IntLongMessage clone() {
    try {
      // A shallow copy is enough here because the three fields hold immutable boxed numbers.
      IntLongMessage out = (IntLongMessage) super.clone();
      return out;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.code != null) {
      size = com.mbridge.msdk.video.signal.communication.b.e(this.code, 1, size);
    }
    if (this.total != null) {
      size = com.mbridge.msdk.video.signal.communication.b.e(this.total, 2, size);
    }
    if (this.timestamp != null) {
      size = com.mbridge.msdk.video.signal.communication.b.f(this.timestamp, 3, size);
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Each tag packs the field number and wire type as (field << 3) | type, so 8, 16 and 24 are
      // fields 1, 2 and 3 as varints, and 0 means the input has ended.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.code = input.readInt32();
          break;
        case 16:
          this.total = input.readInt32();
          break;
        case 24:
          this.timestamp = input.readInt64();
          break;
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.code != null) {
      output.writeInt32(1, this.code.intValue());
    }
    if (this.total != null) {
      output.writeInt32(2, this.total.intValue());
    }
    if (this.timestamp != null) {
      output.writeInt64(3, this.timestamp.longValue());
    }
    super.writeTo(output);
  }
}
