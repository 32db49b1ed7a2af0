/*
 * Pairs an optional 32-bit count (field 1) with an optional text label (field 2) in the
 * nano-protobuf wire format.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class IntStringMessage extends ExtendableMessageNano implements Cloneable {
  public Integer count = null;
  public String label = null;

  public IntStringMessage() {
    super();
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final IntStringMessage clone() {
    try {
      IntStringMessage out = (IntStringMessage) super.clone();
      // Both fields are immutable (Integer and String), so the shallow copy from super.clone is
      // all that is needed.
      return out;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.count != null) {
      size = com.mbridge.msdk.video.signal.communication.b.e(this.count, 1, size);
    }
    if (this.label != null) {
      // The string size covers its tag, a length prefix and the UTF-8 bytes, so it is added
      // directly rather than passed through the running total as field 1 is.
      size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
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
        case 8:
          this.count = input.readInt32();
          break;
        // Tag 18 is field 2 with wire type 2, the length-delimited form used for strings.
        case 18:
          this.label = input.readString();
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
    if (this.count != null) {
      output.writeInt32(1, this.count.intValue());
    }
    if (this.label != null) {
      output.writeString(2, this.label);
    }
    // Unknown fields preserved by mergeFrom are written last, after the known ones.
    super.writeTo(output);
  }
}
